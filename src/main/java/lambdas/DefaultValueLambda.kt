package lambdas

import com.allevan.interfacekit.color.Color
import com.allevan.interfacekit.color.ThemeColors

/**
 * The default value a Compose part falls back on where the content overrides nothing; [kind] 4:
 * the colour of a label, the theme's primary text colour.
 */
class DefaultValueLambda(private val kind: Int) : () -> Color {
    override fun invoke(): Color = ThemeColors.current().text.primary
}
