package app.parcel2

/**
 * Annotation that marks a property that should not be considered during generation of the parcelable implementation.
 */

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class IgnoredOnParcel
