package com.cyrofen.base.wedgit.custom;

public class ReplyConfig {
}
