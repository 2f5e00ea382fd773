/*
 * Two integer request codes, 3005 and 3006, kept as compile-time constants.
 */
package imessage

object RequestCodes {

    const val REQUEST_CODE_A = 3005

    const val REQUEST_CODE_B = 3006
}
