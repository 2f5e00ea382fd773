/*
 * Holds two integer chat status codes as compile-time constants.
 */
package chat.message

/**
 * 聊天相关的状态码
 *
 */
object ChatCodes {
    const val FIRST_CODE = 3005
    const val SECOND_CODE = 3006
}
