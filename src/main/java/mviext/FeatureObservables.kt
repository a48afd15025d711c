package mviext

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable

/** The feature's news as an Observable, for view models that take news through newsSource(). */
fun <News : Any> ActorReducerFeature<*, *, *, News>.toNewsObservable(): Observable<News> = Observable.wrap(news)

/** The feature's states as an Observable; the current state comes first. */
fun <State : Any> ActorReducerFeature<*, *, State, *>.toStateObservable(): Observable<State> = Observable.wrap(this)
