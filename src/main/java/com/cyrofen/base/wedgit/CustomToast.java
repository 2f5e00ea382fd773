package com.cyrofen.base.wedgit;

public class CustomToast {
}
