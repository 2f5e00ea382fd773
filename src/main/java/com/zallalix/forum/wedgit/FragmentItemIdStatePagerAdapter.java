package com.zallalix.forum.wedgit;

public abstract class FragmentItemIdStatePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
