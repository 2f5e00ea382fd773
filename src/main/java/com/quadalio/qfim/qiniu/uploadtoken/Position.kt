package com.quadalio.qfim.qiniu.uploadtoken

/** Where in the app an upload belongs (the "position" of tool/upload-token). */
enum class Position(val value: String) {
    FORUM("forum"),
    SIDE("side"),
    USER("user"),
    CHAT("chat"),
    MEET("meet"),
    LIVE("live"),
    BIGFACE("bigface"),
    CRASH("crash")
}
