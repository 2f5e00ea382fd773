package app.logging

/**
 * Process-wide hook; stays null until something assigns it, so callers must null-check before
 * logging.
 */
object LoggerHolder {
    var logger: ((String) -> Unit)? = null
}
