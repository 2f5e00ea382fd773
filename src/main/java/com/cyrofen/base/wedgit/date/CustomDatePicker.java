package com.cyrofen.base.wedgit.date;

public class CustomDatePicker {
}
