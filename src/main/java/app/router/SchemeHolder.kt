package app.router

/**
 * Holds one mutable, process-wide scheme string that callers may assign.
 */
object SchemeHolder {
    var scheme:String = ""
}
