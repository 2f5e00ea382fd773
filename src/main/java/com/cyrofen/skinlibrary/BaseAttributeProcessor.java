package com.cyrofen.skinlibrary;

public abstract class BaseAttributeProcessor {
}
