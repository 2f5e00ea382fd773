package com.cyrofen.base.wedgit.expression.entity;

public class TopDataInterface {
}
