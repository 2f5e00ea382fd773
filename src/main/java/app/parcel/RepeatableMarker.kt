package app.parcel

import kotlin.annotation.AnnotationRetention.SOURCE
import kotlin.annotation.AnnotationTarget.CLASS
import kotlin.annotation.AnnotationTarget.PROPERTY

/**
 * 类或属性上的可重复标志
 */
@Repeatable
@Retention(SOURCE)
@Target(CLASS, PROPERTY)
annotation class RepeatableMarker
