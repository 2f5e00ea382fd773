package com.cyrofen.base.entity.gold;

public class AffairEntity {
}
