package com.quadalio.qfim.entity;

public class TokenEntity {
}
