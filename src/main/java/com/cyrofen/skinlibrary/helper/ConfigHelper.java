package com.cyrofen.skinlibrary.helper;

public class ConfigHelper {
}
