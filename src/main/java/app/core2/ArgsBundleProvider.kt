package app.core2

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy
import ui.BaseViewModel

/**
 * The navigation arguments of a view model's screen, read from its SavedStateHandle (the
 * arguments NavArgsLazy reads through the generated fromBundle).
 */
class ArgsBundleProvider(private val viewModel: BaseViewModel<*>) : () -> Bundle {
    override fun invoke(): Bundle =
        bundleOf(*viewModel.savedState.keys().map { it to viewModel.savedState.get<Any?>(it) }.toTypedArray())
}

/** The view model's navigation arguments, read on first use. */
inline fun <reified Args : NavArgs> BaseViewModel<*>.navArgs(): NavArgsLazy<Args> =
    NavArgsLazy(Args::class, ArgsBundleProvider(this))
