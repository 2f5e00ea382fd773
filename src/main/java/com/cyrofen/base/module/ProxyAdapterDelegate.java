package com.cyrofen.base.module;

public interface ProxyAdapterDelegate {
}
