package com.cyrofen.base.entity.follow;

public class Address {
}
