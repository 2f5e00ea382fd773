package com.cyrofen.skinlibrary;

public class ConfigProvider {
}
