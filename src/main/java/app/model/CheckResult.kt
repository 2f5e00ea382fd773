/*
 * Holds a mutable integer result plus optional nonce and tag strings.
 */
package app.model

class CheckResult(var result:Int,var nonce:String?,var tag:String?) {
}
