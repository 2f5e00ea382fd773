package app.parcel2

/**
 * Marks the annotated class as Parcelable.
 *
 * @see Parceler
 */

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ParcelizeClass
