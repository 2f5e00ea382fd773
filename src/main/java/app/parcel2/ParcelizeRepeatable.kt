package app.parcel2

/**
 * Repeatable annotation.
 *
 * @see ParcelizeClass
 */

@Repeatable
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class ParcelizeRepeatable
