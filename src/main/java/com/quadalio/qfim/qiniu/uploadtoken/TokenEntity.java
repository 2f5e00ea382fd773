package com.quadalio.qfim.qiniu.uploadtoken;

public class TokenEntity {
}
