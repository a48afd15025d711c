/*
 * Backs a detail screen by asking SeldeNexFeature to load the card once, at creation, and by
 * supplying the base class with a news stream built from that same feature.
 */
package ru.galtano.mobile.ui.featureScreens.seldeNex.detail

import androidx.activity.a0_2
import androidx.lifecycle.SavedStateHandle

import seldenex.SeldeNexFeature
import seldenex.SeldeNexState

import featurenews.FeatureNews

import io.reactivex.Observable

import mvi.FeatureViewModel

public class SeldeNexDetailViewModel(
    savedState: SavedStateHandle,
    private val feature: SeldeNexFeature
) : FeatureViewModel<SeldeNexDetailEvent, SeldeNexState, FeatureNews>(savedState) {
    init {
        feature.accept(SeldeNexDetailWish.LoadCard)
    }

    public override fun observeNews(): Observable<FeatureNews> =
        a0_2.p(feature)
}
