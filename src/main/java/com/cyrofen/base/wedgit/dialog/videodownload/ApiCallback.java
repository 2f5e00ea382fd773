package com.cyrofen.base.wedgit.dialog.videodownload;

public interface ApiCallback {
}
