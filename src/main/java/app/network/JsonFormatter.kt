package app.network

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Indents JSON text for the request log; text that is not JSON is returned as it is.
 */
object JsonFormatter {
    fun formatJson(json: String?): String {
        val text = json?.trim() ?: return ""
        return try {
            when {
                text.startsWith("{") -> JSONObject(text).toString(4)
                text.startsWith("[") -> JSONArray(text).toString(4)
                else -> json
            }
        } catch (e: JSONException) {
            json
        }
    }
}
