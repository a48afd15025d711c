/*
 * Connects the receiver selection screen to the shared checkout feature. bind asks the feature to
 * load by sending a Load wish. getNews exposes the feature's news stream, and render turns that
 * news into navigation. A Finished news leads to Confirmed when its confirmed flag is set and to
 * Cancelled otherwise.
 */
package ru.galtano.mobile.ui.featureScreens.selectreceiver

import androidx.activity.asNewsObservable
import androidx.lifecycle.SavedStateHandle
import argsbundle.SavedStateArgsSource
import checkoutfeature.CheckoutFeature
import io.reactivex.Observable
import mvi.MviViewModel
import receiverargs.SelectReceiverScreenArgs
import receiverwish.ReceiverNews
import receiverwish.ReceiverWish
import screenargs.ArgsLazy

class SelectReceiverViewModel(
    savedStateHandle: SavedStateHandle,
    val eventSink: CheckoutFeature,
) : MviViewModel<ReceiverNews>(savedStateHandle) {

    val args: SelectReceiverScreenArgs by ArgsLazy(SelectReceiverScreenArgs::class, SavedStateArgsSource(this))

    override fun bind() {
        eventSink.accept(ReceiverWish.Load)
    }

    override fun getNews(): Observable<ReceiverNews> = eventSink.asNewsObservable()


    override fun render(news: ReceiverNews) {
        // Every other news type is ignored, so only Finished leaves this screen.
        when (news) {
            is ReceiverNews.Finished -> navigate(
                if (news.confirmed) {
                    SelectReceiverDirections.Confirmed
                } else {
                    SelectReceiverDirections.Cancelled
                }
            )

            else -> Unit
        }
    }
}
