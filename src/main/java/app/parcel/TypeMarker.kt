package app.parcel

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.TYPE

/**
 * 类型标志
 */
@Retention(BINARY)
@Target(TYPE)
annotation class TypeMarker
