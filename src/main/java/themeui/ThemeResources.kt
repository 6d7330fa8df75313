package themeui

import app.imageservice.ImageClient
import com.allevan.interfacekit.color.repository.ColorRepository
import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository
import localization.LocalizationService

/**
 * The app's Compose theme as the interface kit's module builds it (`app.ui4.BindingFactory`): the
 * content's colours and text styles, its localization and the image client.
 */
class ThemeResources(
    colors: ColorRepository,
    textStyles: TextStyleRepository,
    localization: LocalizationService,
    images: ImageClient,
) : ThemeProvider(colors, textStyles, localization, images)
