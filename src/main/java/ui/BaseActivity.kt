/*
 * Base for activities driven by a view model. On creation it subscribes to the model's single
 * events and forwards each one to handleSingleEvent. It then initializes the model and applies a
 * soft input mode. On destruction it restores that mode and disposes the subscription. Low-memory
 * and trim callbacks also free Glide's in-memory image cache.
 */
package ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core2.ConsumerDispatch
import com.bumptech.glide.Glide
import logging.Logger as Logger2
import androidx.navigation.NavController
import io.reactivex.disposables.CompositeDisposable
import keyboard.SoftInputMode

abstract class BaseActivity<SingleEvent : Any, VM : BaseViewModel<SingleEvent>> : AppCompatActivity() {

    companion object {
        const val NONE = 0
    }

    abstract fun getViewModel(): VM

    open fun getRegistry(): SoftInputMode = defaultRegistry
    /**
     * Does nothing by default, so events are dropped unless a subclass overrides it.
     */
    open fun handleSingleEvent(event: SingleEvent) {}


    var resourceLoader: NavController? = null
    /**
     * Holds the single-event subscription and is disposed in onDestroy; a disposed
     * CompositeDisposable disposes anything added to it later.
     */
    val disposables = CompositeDisposable()

    val defaultRegistry: SoftInputMode = SoftInputMode.Unspecified

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every single event from the view model is passed on to handleSingleEvent.
        getViewModel().observeSingleEvents()
            .subscribe(ConsumerDispatch(3, HandleSingleEventFunction())).also {
                disposables.add(it)
            }
        getViewModel().onInitialize()
        getRegistry().applyTo(activity = this)
    }

    /**
     * Inner class, so the call reaches the outer activity's handleSingleEvent, including any
     * subclass override.
     */
    inner class HandleSingleEventFunction : Function1<SingleEvent, Unit> {
        override fun invoke(p1: SingleEvent) {
            handleSingleEvent(p1)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        getRegistry().restore(activity = this)
        disposables.dispose()
    }

    /**
     * Final, so no subclass can skip clearing Glide's memory cache.
     */
    final override fun onLowMemory() {
        super.onLowMemory()
        Logger2.broadcaster.log("GLIDE: ON LOW MEMORY TRIGGERED FROM ACTIVITY")
        Glide.get(this).clearMemory()
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Logger2.broadcaster.log("GLIDE: ON TRIM MEMORY TRIGGERED FROM ACTIVITY")
        Glide.get(this).trimMemory(level)
    }
}
