package com.cyrofen.skinlibrary.resource;

public class SkinApkManager {
}
