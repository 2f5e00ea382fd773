/*
 * Holds a scheme string in one process-wide mutable field.
 */
package router

object SchemeHolder {
    var scheme:String = ""
}
