package app.markup

import android.text.Html

/** The text with its HTML markup taken out, as it reads. */
fun String.clean(): String = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString().trim()
