package com.zallalix.forum.wedgit;

/**
 * Holds no members.
 */
public final class LayoutConstants {}
