/*
 * Mutable holder for an integer status, set at construction, reassignable.
 */
package state

class StatusHolder {
    var status: Int = 0

    constructor(status: Int) {
        this.status = status
    }
}
