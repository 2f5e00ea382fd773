package com.zallalix.forum.wedgit;

public class EmptyGestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
}
