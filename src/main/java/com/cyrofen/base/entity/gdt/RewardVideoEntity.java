package com.cyrofen.base.entity.gdt;

public class RewardVideoEntity {
}
