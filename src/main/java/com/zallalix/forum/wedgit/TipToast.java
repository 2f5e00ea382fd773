package com.zallalix.forum.wedgit;

public class TipToast {
}
