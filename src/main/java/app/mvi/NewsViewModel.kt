/*
 * Adds a news stream to BaseViewModel: subclasses override newsSource to supply items and
 * handleNews to react. markCleared sets cleared, then subscribes and registers that subscription
 * through addDisposable.
 */
package app.mvi

import androidx.lifecycle.SavedStateHandle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import scheduling.MainThreadScheduler
import ui.BaseViewModel
import io.reactivex.schedulers.Schedulers

abstract class NewsViewModel<SingleEvent, State, News>(savedStateHandle: SavedStateHandle) :
    BaseViewModel<SingleEvent>(savedStateHandle) {

    val disposables2 = CompositeDisposable()

    override fun markCleared() {
        cleared = true
        // News is produced in the background and handled on the main thread
        val d = newsSource()
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.getScheduler())
            .subscribe(this::handleNews)
        addDisposable(d)
    }

    /**
     * The default empty stream completes at once, so handleNews is not called unless this is
     * overridden.
     */
    open fun newsSource(): Observable<News> = Observable.empty()

    open fun handleNews(news: News) {
    }
}
