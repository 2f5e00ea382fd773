package com.cyrofen.skinlibrary;

public class SkinFactory {
}
