/*
 * On creation, marks the checkout store completed and then replaces the store's analytics with a
 * new LoginAnalytics built from three empty strings.
 */
package ru.galtano.mobile.ui.featureScreens.zenrimex

import androidx.lifecycle.SavedStateHandle

import checkout.CheckoutStore

import tracking.LoginAnalytics

import viewmodels.FragmentViewModel

class ZenriMexViewModel(
    savedState: SavedStateHandle,
    store: CheckoutStore
) : FragmentViewModel<Any>(savedState) {

    init {
        store.setCompleted(true)
        val loginAnalytics = LoginAnalytics(
            "",
            "",
            ""
        )

        store.analytics.update(loginAnalytics)
    }
}
