/*
 * Holds a nullable MIME type and an open file stream; toString replaces the data-class default
 * format.
 */
package app.offline

import java.io.FileInputStream

/**
 * 自定义 Response
 */
data class ResourceResponse(
        val mineType: String?,
        val inputStream: FileInputStream) {


    override fun toString(): String {
        return "QfResourceResponse(mineType=$mineType, inputStream=$inputStream)"
    }

}
