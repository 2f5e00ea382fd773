package com.cyrofen.base.entity.my;

public class LinkedPhoneEntity {
}
