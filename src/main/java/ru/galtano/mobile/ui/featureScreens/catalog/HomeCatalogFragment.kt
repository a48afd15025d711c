package ru.galtano.mobile.ui.featureScreens.catalog

import app.snackbar.SnackbarType
import ru.galtano.mobile.R

/**
 * A catalog level opened from the catalog tab: the catalog screen with its own Hilt wiring and
 * navigation events; its view model is the catalog's (VM).
 */
abstract class HomeCatalogFragment<VM> : Hilt_CatalogSectionFragment() {

    /** A blank message shows the default error text. */
    fun errorMsg(message: String, type: SnackbarType) {
        showSnackbar(text = message.ifBlank { getString(R.string.default_error_message) }, styleType = type)
    }
}
