package app.parcel2

import android.os.Parcelable

/**
 * Returns the [Parcelable.Creator] for Parcelable type [T] located in the static CREATOR field or throws
 * [IllegalArgumentException] if that field holds no creator.
 */

inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
  // Throws NoSuchFieldException when T itself declares no CREATOR; inherited fields are not found.
  val creatorField = T::class.java.getDeclaredField("CREATOR")

  val fieldValue = creatorField.get(null)

  @Suppress("UNCHECKED_CAST") return (fieldValue as? Parcelable.Creator<T>)
  ?: throw java.lang.IllegalArgumentException(
      "Could not access CREATOR field in class ${T::class.simpleName}"
  )
}
