package defaults

/** The default among the values that the theme's default value supplier hands on (its kind 2). */
enum class DefaultValues {
    DEFAULT,
}
