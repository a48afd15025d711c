package ru.galtano.mobile.ui.base

import androidx.compose.runtime.Composable

/** The snackbar slot of [BaseFragment.ScreenScaffold]: shows the fragment's snackbar host. */
@Composable
fun AppSnackbarHost(fragment: BaseFragment<*, *>) {
    app.snackbar.AppSnackbarHost(fragment.snackbarHost)
}
