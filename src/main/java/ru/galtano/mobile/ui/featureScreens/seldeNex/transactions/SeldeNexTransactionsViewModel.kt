/*
 * Backs a transactions screen by sending SeldeNexTransactionsFeature a load request from onStart
 * and supplying the base class with a news stream built from the same feature.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.transactions

import androidx.activity.a0_2
import androidx.lifecycle.SavedStateHandle

import bonuscardtransactions.SeldeNexTransactionsFeature
import bonuscardtransactions.SeldeNexTransactionsState

import featurenews.FeatureNews

import io.reactivex.Observable

import mvi.FeatureViewModel

public class SeldeNexTransactionsViewModel(
    savedState: SavedStateHandle,
    private val feature: SeldeNexTransactionsFeature
) : FeatureViewModel<SeldeNexTransactionsEvent, SeldeNexTransactionsState, FeatureNews>(savedState) {
    /**
     * Loading is requested in onStart rather than in init, so it is sent again on every onStart
     * call.
     */
    public override fun onStart() {
        feature.accept(SeldeNexTransactionsWish.LoadTransactions)
    }

    public override fun observeNews(): Observable<FeatureNews> =
        a0_2.p(feature)
}
