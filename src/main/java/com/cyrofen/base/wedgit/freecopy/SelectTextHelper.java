package com.cyrofen.base.wedgit.freecopy;

public class SelectTextHelper {
}
