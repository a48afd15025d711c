/* Stand-in for com.badoo.mvicore's ActorReducerFeature (MVICore, not served by the Maven registry): keeps a state,
 * turns each wish into effects through the actor, folds every effect into the state with the reducer, and
 * publishes what the news publisher makes of it. */
package com.badoo.mvicore.feature

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

open class ActorReducerFeature<Wish : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: (() -> Observable<Wish>)? = null,
    private val actor: (State, Wish) -> Observable<out Effect>,
    private val reducer: (State, Effect) -> State,
    private val newsPublisher: ((Wish, Effect, State) -> News?)? = null,
) : Consumer<Wish>, ObservableSource<State>, Disposable {
    private val stateSubject = BehaviorSubject.createDefault(initialState)
    private val newsSubject = PublishSubject.create<News>()
    private val disposables = CompositeDisposable()

    val state: State
        get() = stateSubject.value!!

    val news: ObservableSource<News>
        get() = newsSubject

    init {
        bootstrapper?.let { disposables.add(it().subscribe(::accept)) }
    }

    override fun accept(wish: Wish) {
        disposables.add(
            actor(state, wish).subscribe { effect ->
                val newState = reducer(state, effect)
                stateSubject.onNext(newState)
                newsPublisher?.invoke(wish, effect, newState)?.let(newsSubject::onNext)
            }
        )
    }

    override fun subscribe(observer: Observer<in State>) = stateSubject.subscribe(observer)

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
