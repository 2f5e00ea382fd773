package com.cyrofen.base.wedgit;

public class LogSwitch {
}
