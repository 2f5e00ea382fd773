package com.zallalix.forum.wedgit;

public abstract class SafeCountDownTimer {
}
