package com.cyrofen.qfui.recycleview.entity;

public class IExpandable {
}
