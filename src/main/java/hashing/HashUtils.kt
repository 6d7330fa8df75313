package hashing

/**
 * The hash-combining step of generated hashCode methods: adds a value's hash to the running result
 * and multiplies by the factor. A null value adds 0.
 */
object HashUtils {
    @JvmStatic
    fun combine(value: Any?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor

    @JvmStatic
    fun combine(value: Long, result: Int, factor: Int): Int = (result + value.hashCode()) * factor

    @JvmStatic
    fun combine(result: Int, factor: Int, value: Boolean): Int = (result + value.hashCode()) * factor
}
