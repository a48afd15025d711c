package paymentfeature

import app.paymentmethods.PaymentMethodsEffect
import app.paymentmethods.state.PaymentMethodsState
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import paymentcontract.News
import paymentcontract.SelectPaymentAction

/** The payment screen's store; the trailing flags are the unused default-arguments mask. */
class SoundRecorder(
    initialState: PaymentMethodsState,
    actor: (PaymentMethodsState, SelectPaymentAction) -> Observable<PaymentMethodsEffect>,
    reducer: (PaymentMethodsState, PaymentMethodsEffect) -> PaymentMethodsState,
    newsPublisher: ((SelectPaymentAction, PaymentMethodsEffect, PaymentMethodsState) -> News?)?,
    flags: Int,
) : ActorReducerFeature<SelectPaymentAction, PaymentMethodsEffect, PaymentMethodsState, News>(
    initialState, null, actor, reducer, newsPublisher,
)
