package com.quadalio.qfim.qiniu.uploadtoken

/** A file kind a token is asked for (the "mine_type" of tool/upload-token). */
enum class TokenMineType(val value: String) {
    IMG("image"),
    VIDEO("video"),
    ZIP("zip")
}
