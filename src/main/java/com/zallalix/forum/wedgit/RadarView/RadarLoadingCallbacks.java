package com.zallalix.forum.wedgit.RadarView;

public interface RadarLoadingCallbacks {
}
