package ru.galtano.mobile.ui.base

import bottomnav.BasketDestination
import ru.galtano.mobile.ui.featureScreens.zenrimex.Hilt_ZenriMexFragment
import ui.BaseViewModel

/**
 * A compose screen whose view model's single events are plain actions: each one goes to
 * handleState. Sits on the screen's Hilt base, which injects it and supplies its view models.
 */
abstract class BaseEmptyComposeFragment : Hilt_ZenriMexFragment<Any, BaseViewModel<out Any>>() {

    open fun handleState(action: Any) {}

    override fun handleSingleEvent(singleEvent: Any) {
        handleState(singleEvent)
    }

    /** Switches to a bottom-navigation tab. */
    fun navigateTo(destination: BasketDestination) {
        selectTab(destination)
    }
}
