package com.cyrofen.base.wedgit.share;

public interface OnShareRefreshListener {
}
