/*
 * Property-only marker, kept at source level and never visible at runtime.
 */
package app.parcel

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY
)
annotation class SourceMarker
