package app.parcel2

/**
 * Marks that type should be parcelized using a [Parceler] implementation.
 *
 * @see Parceler
 */

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class ParcelizeTypeUse
