package app.parcel

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.TYPE

/**
 * TypeUse源标记
 */
@Retention(SOURCE)
@Target(TYPE)
annotation class TypeUseSourceMarker
