package app.parcel2

/**
 * Marks a type for parcelization.
 *
 * @see Parceler
 * @see ParcelizeClass
 */

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class ParcelizeTypeUseSource
