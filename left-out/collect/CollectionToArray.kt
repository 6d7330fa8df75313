/*
 * Copies a collection into an array by iterating it, using size only as a first guess: the array
 * grows by about half when more elements arrive, and is trimmed or null-terminated when fewer do.
 */
package collect

import java.util.Arrays

internal val EMPTY: Array<Any?> = arrayOfNulls(0)

internal fun Collection<*>.collectionToArray(): Array<Any?> {
  val size = this.size
  if (size == 0) return EMPTY

  val iterator = iterator()
  // A nonzero size with an empty iterator still yields the shared empty array.
  if (!iterator.hasNext()) return EMPTY

  var result = arrayOfNulls<Any?>(size)
  var i = 0
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // Grow by about half: newLength = (3 * old + 1) / 2
      var newLength = 3 * i
      newLength++
      newLength = newLength ushr 1 // /2
      if (newLength <= i) { // overflow: cap at the largest size
        newLength = Int.MAX_VALUE - 2
        if (i >= newLength) throw OutOfMemoryError()
      }
      result = Arrays.copyOf(result, newLength)
    } else if (!iterator.hasNext()) {
      // With fewer elements than size, return a copy cut to the i filled slots.
      return Arrays.copyOf(result, i)
    }
  }
}

/**
 * Fills the given array when it has room and marks the end with null; otherwise builds a new array
 * of the same component type.
 */
@Suppress("UNCHECKED_CAST") internal fun <T> Collection<*>.collectionToTypedArray(array: Array<T>): Array<T> {
  val size = size

  if (size == 0) {
    if (array.isNotEmpty())
      (array as Array<Any?>)[0] = null
    return array
  }

  val itr = iterator()
  if (!itr.hasNext()) {
    if (array.isNotEmpty())
      (array as Array<Any?>)[0] = null
    return array
  }
  var r: Array<T> =
    if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
  var i = 0
  while (true) {
    (r as Array<Any?>)[i++] = itr.next()
    if (i >= r.size) {
      if (!itr.hasNext()) return r
      // Grow by about half: newLength = (3 * old + 1) / 2
      var newLength = 3 * i
      newLength++
      newLength = newLength ushr 1 // /2
      if (newLength <= i) { // overflow: cap at the largest size
        newLength = Int.MAX_VALUE - 2
        if (i >= newLength) throw OutOfMemoryError()
      }

      r = Arrays.copyOf(r, newLength)
    } else if (!itr.hasNext()) {
      return if (r === array) {
        (array as Array<Any?>)[i] = null // null-terminate
        array
      } else {
        Arrays.copyOf(r, i)
      }
    }
  }
}
