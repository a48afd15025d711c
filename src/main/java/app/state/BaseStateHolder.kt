package app.state

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/**
 * The screens' MVI store, MVICore's ActorReducerFeature in the form the stores are built with:
 * (initial state, actor, reducer, news publisher, default-arguments mask). There is no
 * bootstrapper, and every other argument is given, so the mask changes nothing.
 */
@Suppress("UNCHECKED_CAST")
open class BaseStateHolder<Wish : Any, Effect : Any, State : Any, News : Any>(
    initialState: Any,
    actor: Function2<*, *, *>,
    reducer: Function2<*, *, *>,
    newsPublisher: Function3<*, *, *, *>?,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState as State,
    null,
    actor as (State, Wish) -> Observable<out Effect>,
    reducer as (State, Effect) -> State,
    newsPublisher as ((Wish, Effect, State) -> News?)?,
)
