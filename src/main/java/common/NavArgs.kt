package common

import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import app.core2.ArgsBundleProvider
import ui.BaseViewModel

/** The view model's navigation arguments, read now from its SavedStateHandle. */
inline fun <reified Args : NavArgs> BaseViewModel<*>.navArgs(): Args =
    NavArgsLazy(Args::class, ArgsBundleProvider(this)).value

/** The view model's navigation arguments, read on first use. */
inline fun <reified Args : NavArgs> BaseViewModel<*>.lazyNavArgs(): NavArgsLazy<Args> =
    NavArgsLazy(Args::class, ArgsBundleProvider(this))
