package com.quadalio.qfim.qiniu.uploadtoken

/** The storage space a token uploads to (the "type" of tool/upload-token). */
enum class SpaceType(val value: Int) {
    PUBLIC(1),
    PRIVATE(2)
}
