/*
 * Base view model that gives screens three one-shot channels: a PublishSubject for screen events,
 * plus shared flows for navigation commands and snackbars. It also tracks Rx subscriptions in one
 * composite that onCleared disposes. Its execute method wraps suspend work in Loading, Success or
 * Failure states. Observers should subscribe before anything is posted, since none of the channels
 * replays past values.
 */
package ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core2.ArgsBundleProvider
import app.core2.ResultState
import app.json.MoshiProvider
import app.navigation3.NavigationCommand
import app.navigation3.SnackbarEvent
import app.network.HttpErrorMapper
import app.store.StoreRedirectAction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger as Logger2
import rxutils.applySchedulers

abstract class BaseViewModel<SingleEvent>(
    val savedState: SavedStateHandle
) : ViewModel() {
    /**
     * A PublishSubject keeps no history, so events posted before observeSingleEvents is subscribed
     * are lost.
     */
    val singleEventRelay =
        PublishSubject.create<SingleEvent>()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value; with
     * no collectors the value is dropped.
     */
    val navigationFlow =
        MutableSharedFlow<NavigationCommand>()

    val snackbarFlow =
        MutableSharedFlow<SnackbarEvent>()

    /**
     * It is a var so addDisposable can put a new composite here after this one is disposed.
     */
    var disposables = CompositeDisposable()

    var cleared = false
    var storeRedirectAction: StoreRedirectAction? = null

    open fun onInitialize() {}

    fun postSingleEvents(
        vararg singleEvents: SingleEvent
    ) {
        singleEvents.forEach {
            // Events go out one at a time, so a null element throws after the earlier ones are
            // already delivered and before the later ones are sent.
            singleEventRelay.onNext(it!!)
        }
    }

    /** [postSingleEvents] under the other names the screens' view models call it by. */
    fun emit(vararg singleEvents: SingleEvent) = postSingleEvents(*singleEvents)

    fun sendEvents(vararg singleEvents: SingleEvent) = postSingleEvents(*singleEvents)

    fun sendEffect(vararg singleEvents: SingleEvent) = postSingleEvents(*singleEvents)

    fun navigate(vararg singleEvents: SingleEvent) = postSingleEvents(*singleEvents)

    fun postNavigationEvents(vararg singleEvents: SingleEvent) = postSingleEvents(*singleEvents)

    fun sendCommands(singleEvents: Array<out SingleEvent>) = postSingleEvents(*singleEvents)

    /** The screen's navigation arguments, read from [savedState] (what NavArgsLazy reads). */
    fun argumentsBundle(): Bundle = ArgsBundleProvider(this).invoke()

    open fun markCleared() {
        cleared = true
    }


    /***
     * Runs [block] on the IO dispatcher and reports loading, success or failure through [onResult].
     * **/

    suspend fun execute(
        onResult: (ResultState<Any?>) -> Unit,
        block: suspend () -> Any?,
        onCancelled: (CancellationException) -> Unit = {}
    ) {
        // Running on Main makes every onResult and onCancelled call happen on the main thread,
        // while only block moves to IO.
        withContext(Dispatchers.Main) {
            onResult(ResultState.Loading())
            // runCatching also catches CancellationException, so cancellation reaches onCancelled
            // instead of being rethrown from here.
            val result = runCatching {
                withContext(Dispatchers.IO) {
                    block()
                }
            }
            // A block that returns null still counts as success and yields Success(null).
            if (result.isSuccess) {
                onResult(ResultState.Success(result.getOrNull()))

            }
            result.exceptionOrNull()?.let { throwable ->
                if (throwable is CancellationException) {
                    onCancelled(throwable)
                } else {
                    // Every other throwable is turned into an API error by HttpErrorMapper, using
                    // the shared Moshi instance.
                    val error = HttpErrorMapper.toApiError(throwable, MoshiProvider.moshi)
                    onResult(ResultState.Failure(error))
                }
            }
            result
        }
    }

    fun sendNavigationEvent(co: NavigationCommand) {
        // Launching in viewModelScope lets non-suspending callers send commands; the launched emit
        // waits for collectors.
        viewModelScope.launch {
            navigationFlow.emit(co)
        }
    }

    /** Opens this app's page in the store app (the forced-update screen's button). */
    fun navToMarket() = sendNavigationEvent(NavigationCommand.ToMarket)

    fun showSnackbar(n: SnackbarEvent) {
        viewModelScope.launch { snackbarFlow.emit(n) }
    }

    fun addDisposable(disposable: Disposable) {
        // A disposed CompositeDisposable immediately disposes anything added to it later, so a new
        // one is made to keep this subscription alive.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }


    /**
     * The value and the error both reach the same onResult, so the caller must tell them apart by
     * type, for example by checking for a Throwable.
     */
    fun <T> Single<T>.subscribeSingle(
        onResult: (Any?) -> Unit
    ): Disposable {
        val disposable = applySchedulers()
            .map { it }
            .subscribe(
                { Any -> onResult(Any) },
                { throwable -> onResult(throwable) }
            )
        addDisposable(disposable)
        return disposable
    }

    /** [onSuccessAction] gets the value of [single] on the main thread; an error is only logged. */
    @JvmName("subscribeSingleValue")
    fun <T> subscribeSingle(single: Single<T>, onSuccessAction: (T) -> Unit): Disposable {
        val disposable = single.applySchedulers()
            .subscribe({ onSuccessAction(it) }, { throwable -> Logger2.logError(throwable) })
        addDisposable(disposable)
        return disposable
    }

    /**
     * Observers receive events on the Android main thread whatever thread posted them.
     */
    fun observeSingleEvents(): Observable<SingleEvent> =
        singleEventRelay
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * This disposes every subscription added through addDisposable before the view model is torn
     * down.
     */
    override fun onCleared() {
        Logger2.setThreadTag(this::class.java.simpleName)
        Logger2.logDebug("onCleared")
        disposables.dispose()
        super.onCleared()
    }
}
