package com.allevan.interfacekit.favorites

import localization.LocalizationService2

/** This editing with its icons' labels localized by [strings]; a label with no localization stays as it is. */
fun FavoritesEditing.addKindName(strings: LocalizationService2): FavoritesEditing = FavoritesEditingResolver.resolve(this, strings)
