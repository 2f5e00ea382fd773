package com.quadalio.qfim.entity;

public class BaseEntity {
}
