package app.theme

import app.util.ColorConverter

/** Whether the app shows its day (light) colours. */
fun isDayMode(): Boolean = !ColorConverter.isNightMode()
