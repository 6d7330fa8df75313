package textviews

/**
 * The built [app.textstyle.TextStyleApplier], under the name that DatePickerButton and
 * OneDayDatePicker give it.
 */
typealias TextViewStyling = app.textstyle.TextStyleApplier
