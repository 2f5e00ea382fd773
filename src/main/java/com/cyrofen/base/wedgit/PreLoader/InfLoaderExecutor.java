package com.cyrofen.base.wedgit.PreLoader;

public abstract class InfLoaderExecutor {
}
