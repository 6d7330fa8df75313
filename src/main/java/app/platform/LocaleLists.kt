/*
 * Copies an Android LocaleList's locales, in their order, into an ArrayList.
 */
package app.platform

import android.os.LocaleList
import java.util.Locale

/**
 * LocaleList helpers.
 */
object LocaleLists {
    @JvmStatic
    fun toList(locales: LocaleList): ArrayList<Locale> = ArrayList((0 until locales.size()).map { locales[it] })
}
