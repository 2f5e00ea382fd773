/*
 * Mutable pair of nullable name and type strings, both null by default, read and replaced through
 * accessors.
 */
package app.model2

class NameType(private var name: String? = null, private var type: String? = null) {
    fun getType(): String? {
        return type
    }

    fun getName(): String? {
        return name
    }

    fun setType(type: String?) {
        this.type = type
    }

    fun setName(name: String?) {
        this.name = name
    }
}
