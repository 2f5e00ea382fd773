package app.parcel

import kotlin.annotation.AnnotationRetention.BINARY
import kotlin.annotation.AnnotationTarget.CLASS

/**
 * 类标识
 */
@Retention(BINARY)
@Target(CLASS)
annotation class ClassMarker
