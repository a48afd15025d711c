package mviext

import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import io.reactivex.subjects.UnicastSubject

/**
 * The feature's news as an Observable, for view models that take news through newsSource(). News
 * published from this call on are kept until its one subscriber arrives.
 */
fun <News : Any> ActorReducerFeature<*, *, *, News>.toNewsObservable(): Observable<News> = UnicastSubject.create<News>().also(news::subscribe)

/** The feature's states as an Observable; the current state comes first. */
fun <State : Any> ActorReducerFeature<*, *, State, *>.toStateObservable(): Observable<State> = Observable.wrap(this)
