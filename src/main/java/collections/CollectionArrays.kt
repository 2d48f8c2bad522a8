/*
 * Copies a collection into an array by walking its iterator rather than trusting its reported
 * size, so the result matches what the iterator actually yields. Both functions share one loop. It
 * fills the array until it is full, grows it by about half when more elements arrive, and trims or
 * null-terminates it when the iterator ends early.
 */
package collections

private val EMPTY = arrayOfNulls<Any?>(0)

/*
 * Copies all the elements of the given collection into a new array and returns it.
 * The array grows if the collection yields more elements than its size reported.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0)
                // Every empty result is the same shared zero-length array.
                return EMPTY
        val it = collection.iterator()
        if (!it.hasNext())
                return EMPTY
        var result = arrayOfNulls<Any?>(size)
        var i = 0
        while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                        if (!it.hasNext()) return result
                        // Grows by about 1.5 times. With i = 4 this is 13 ushr 1 = 6, and ushr
                        // keeps the value non-negative even if i * 3 + 1 overflows.
                        var newCapacity = i * 3 + 1 ushr 1
                        // If growth overflowed or did not exceed i, capacity is pinned at
                        // Int.MAX_VALUE - 2. Once i has reached that limit, no larger array can be
                        // made.
                        if (newCapacity <= i) {
                                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                                newCapacity = Int.MAX_VALUE - 2
                        }
                        result = result.copyOf(newCapacity)
                } else {
                        // The iterator gave fewer elements than size reported. For example, size 5
                        // with only 3 yielded returns a copy of length 3.
                        if (!it.hasNext()) return result.copyOf(i)
                }
        }
}

/*
 * Writes all the elements of the given collection to the given array and returns it.
 *
 * @param <T> the component type of the array.
 * @param array the array to be filled. If the array is not large enough, a new array of the same runtime type is allocated.
 */
fun <T> toArray(collection: Collection<T>, array: Array<T>): Array<T> {
        val size = collection.size
        if (size == 0) {
                // An empty collection returns the caller's array unchanged, except for a null at
                // index 0 when there is room.
                if (array.size > 0) array[0] = null as T
                return array
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
                if (array.size > 0) array[0] = null as T
                return array
        }
        // The caller's array is reused when it can hold size elements. Otherwise a new array of
        // the same runtime component type is made by reflection.
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T>
        var i = 0
        while (true) {
                result[i++] = it.next()
                if (i >= result.size) {
                        if (!it.hasNext()) return result
                        var newCapacity = i * 3 + 1 ushr 1
                        if (newCapacity <= i) {
                                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                                newCapacity = Int.MAX_VALUE - 2
                        }
                        val newArray = result.copyOf(newCapacity) as Array<T>
                        result = newArray
                } else {
                        if (!it.hasNext()) {
                                // When the iterator ends early, an array allocated here is trimmed
                                // to length i. The caller's own array is kept instead, with a null
                                // written just after the last element.
                                if (result !== array) return result.copyOf(i) as Array<T>
                                result[i] = null as T
                                return result
                        }
                }
        }
}
