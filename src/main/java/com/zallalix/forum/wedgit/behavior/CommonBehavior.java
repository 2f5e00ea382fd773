package com.zallalix.forum.wedgit.behavior;

public class CommonBehavior extends androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<android.view.View> {
}
