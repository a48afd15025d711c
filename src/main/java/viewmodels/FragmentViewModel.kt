package viewmodels

import androidx.lifecycle.SavedStateHandle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.schedulers.Schedulers
import ui.BaseViewModel

/**
 * Base of the screens' Rx view models: BaseViewModel's single events and disposables, plus the
 * onCreated start hook and execute(), which runs a Single off the main thread and hands its
 * result or error to the handler on the main thread.
 */
abstract class FragmentViewModel<SingleEvent>(savedState: SavedStateHandle) : BaseViewModel<SingleEvent>(savedState) {

    /** Starts the screen's loading; called once its view is ready. */
    open fun onCreated() {}

    fun <T : Any> execute(single: Single<T>, handler: BiConsumer<in T, in Throwable>) {
        autoDispose(
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handler)
        )
    }

    /** The subscription is disposed together with the view model. */
    fun autoDispose(disposable: Disposable) {
        addDisposable(disposable)
    }

    @JvmName("autoDisposeThis")
    fun Disposable.autoDispose() {
        addDisposable(this)
    }
}
