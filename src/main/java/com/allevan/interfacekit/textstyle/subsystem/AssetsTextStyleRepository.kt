package com.allevan.interfacekit.textstyle.subsystem

import app.assets.AssetsStorageManager

/**
 * The program's one text style repository, which the content's recipe and its bundled override
 * load the text styles into, built over the content's assets.
 */
class AssetsTextStyleRepository(val assetsStorageManager: AssetsStorageManager) : TextStyleRepository()
