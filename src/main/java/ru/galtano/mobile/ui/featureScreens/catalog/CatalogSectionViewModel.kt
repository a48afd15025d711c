/*
 * Gives app.callbacks.CatalogViewModel a second name in this package, so both names refer to the
 * same type.
 */
package ru.galtano.mobile.ui.featureScreens.catalog

typealias CatalogSectionViewModel = app.callbacks.CatalogViewModel
