package com.zallalix.forum.wedgit.channel;

public class ChannelTabEditPopWindow extends android.widget.PopupWindow {
}
