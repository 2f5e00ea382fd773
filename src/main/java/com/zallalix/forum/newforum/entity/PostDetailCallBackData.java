package com.zallalix.forum.newforum.entity;

/**
 * An empty class with no fields or methods, so instances carry no data.
 */
public class PostDetailCallBackData {
}
