/*
 * Pairs a nullable string style with a nullable integer level, both mutable.
 */
package classify.entity

data class MileZaListstyleEntity(var show_style: String?, var show_level: Int?)
