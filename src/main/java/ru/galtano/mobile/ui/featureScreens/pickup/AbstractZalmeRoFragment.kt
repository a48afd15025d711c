package ru.galtano.mobile.ui.featureScreens.pickup

import android.os.Bundle
import android.view.View

/**
 * The pick-up point map laid out from layoutId, on its Hilt base. Once the view exists the screen
 * starts following its pick-up points (observePickPoints).
 */
abstract class AbstractZalmeRoFragment(layoutId: Int) : Hilt_ZalmeRoFragment(layoutId) {

    abstract fun observePickPoints()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observePickPoints()
    }
}
