package ru.galtano.mobile.ui.base

import ru.galtano.mobile.ui.featureScreens.filters.match.Hilt_MatchFilterFragment
import systembars.SystemBarsController
import ui.BaseViewModel

/**
 * A filter screen with one list of values (match filters). Sits on the screen's Hilt base, which
 * injects it and supplies its view models.
 */
abstract class BaseSingleViewFilterFragment<VM : BaseViewModel<EVENT>, EVENT> : Hilt_MatchFilterFragment<EVENT, VM>() {

    abstract val viewConfig: SystemBarsController

    override val systemBarsController: SystemBarsController get() = viewConfig
}
