package com.zallalix.forum.entity.my;

public class ThirdLoginType {
}
