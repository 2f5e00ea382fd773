package com.cyrofen.base.wedgit.collect

object CollectToastUtil {
}
