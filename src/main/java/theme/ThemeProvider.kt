package theme

/** The built [theme.AppColors], under the name that DynamicDatePicker gives it. */
typealias ThemeProvider = theme.AppColors
