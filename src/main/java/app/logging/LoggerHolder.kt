/*
 * Global optional string logger, null until set; Java callers see it as a static field.
 */
package app.logging

object LoggerHolder {
    @JvmField
    var logger: ((String) -> Unit)? = null
}
