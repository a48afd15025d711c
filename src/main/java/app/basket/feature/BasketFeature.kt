package app.basket.feature

import app.basket4.BasketAction
import app.basket4.BasketAction2
import app.basket4.CartState
import app.basket4.NewsAction
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/**
 * The basket store: basket actions go through the actor, every effect is folded into the cart
 * state by the reducer, and the news publisher turns (action, effect, state) into one-off news.
 * Built like the other features of the app (initial state, actor, reducer, news publisher, mask).
 */
class BasketFeature(
    initialState: CartState,
    actor: (CartState, BasketAction2) -> Observable<out BasketAction>,
    reducer: (CartState, BasketAction) -> CartState,
    newsPublisher: (BasketAction2, BasketAction, CartState) -> Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int
) : ActorReducerFeature<BasketAction2, BasketAction, CartState, NewsAction>(
    initialState,
    null,
    actor,
    reducer,
    { action, effect, state -> newsPublisher(action, effect, state) as NewsAction? }
)
