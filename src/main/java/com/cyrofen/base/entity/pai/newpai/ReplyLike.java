package com.cyrofen.base.entity.pai.newpai;

public class ReplyLike {
}
