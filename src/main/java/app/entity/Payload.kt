/*
 * Simple holder pairing an optional id with an optional type string.
 */
package app.entity

class Payload(var id: String? = null, var type: String? = null)
