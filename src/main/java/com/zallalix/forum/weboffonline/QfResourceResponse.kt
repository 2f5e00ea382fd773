/*
 * Holds the MIME type and open file stream for one locally served resource.
 */
package com.zallalix.forum.weboffonline

import java.io.FileInputStream

data class QfResourceResponse(val mineType: String?, val inputStream: FileInputStream)
