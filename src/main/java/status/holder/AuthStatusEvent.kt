/*
 * Holds an auth status integer that any holder may reassign.
 */
package status.holder

class AuthStatusEvent(var status: Int) {
}
