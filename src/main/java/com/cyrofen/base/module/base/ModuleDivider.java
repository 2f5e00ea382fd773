package com.cyrofen.base.module.base;

public class ModuleDivider {
}
