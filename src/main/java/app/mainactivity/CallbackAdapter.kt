/*
 * One adapter wraps a single untyped target and implements several unrelated callback interfaces,
 * so one instance can be handed to RxJava, task, splash and listener APIs. Each override casts the
 * target, or sometimes its argument, to the one type that override expects and forwards the call,
 * usually unchanged. Which override runs depends only on the interface the caller holds. The
 * target must therefore match that interface's expected type, or the cast throws
 * ClassCastException. No state is kept beyond the target.
 */
package app.mainactivity

import app.lambdas.DispatchingLambda
import app.productcard.TaggedFunction3
import colorspace.DoubleTransform
import colorspace.TransferCurve
import colorspace.TransferCurves
import com.google.firebase.perf.FirebasePerfRegistrar
import components.ComponentCreator
import components.ComponentSource
import components.IconButtonContent
import events.LifecycleOwnerHolder
import events.TextFieldContent
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import listeners.ListenerList
import logging.NavigationLogger
import requests.RequestTracker
import results.EmptyResult
import ru.galtano.mobile.ui.featureScreens.profile.ProfileModel
import ru.galtano.mobile.ui.mainActivity.MainActivity
import splashscreen.KeepCondition
import tasks.CompleteListener
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskResultSource

/**
 * This class represents a callback adapter that can be used with RxJava and other libraries.
 * It allows you to pass a target object and delegate the callback method to it.
 *
 * @property target The target object that will handle the callback method.
 */
class CallbackAdapter(@JvmField val target: Any) : KeepCondition,
    Function<Any, Any>,
    Function3<Any, Any, Any, Any>,
    CompleteListener,
    SuccessListener,
    ComponentCreator,
    Action,
    DoubleTransform,
    ListenerList.Event {

    /**
     * The argument must be a Throwable. Exceptions are recorded as they are, while other
     * throwables, such as an Error, are wrapped in a RuntimeException so the source always
     * receives an Exception. The result is always EmptyResult.INSTANCE.
     */
    override fun apply(p0: Any): Any {
        val source = target as TaskResultSource
        val error = p0 as Throwable
        if (error is Exception) {
            source.setError(error)
        } else {
            source.setError(RuntimeException(error))
        }
        return EmptyResult.INSTANCE
    }

    /**
     * Reads the router's current state value on each call, so the condition stays true only while
     * that state reports loading.
     */
    override fun shouldKeep(): Boolean {
        return (target as MainActivity).getMainViewModel().router.state.value.isLoading
    }

    /**
     * The target's result is cast to ProfileModel, so any other result type throws here.
     */
    override fun apply(
        p0: Any,
        p1: Any,
        p2: Any
    ): Any {
        return (target as TaggedFunction3).invoke(p0, p1, p2) as ProfileModel
    }

    override fun transform(p0: Double): Double = TransferCurves.evaluate(target as TransferCurve, p0)

    override fun create(p0: ComponentSource) = FirebasePerfRegistrar.b(target as IconButtonContent, p0)

    /**
     * The listener receives the target itself as the changed content; the argument supplies only
     * the listener.
     */
    override fun invoke(p0: Any) {
        val attachment = target as TextFieldContent
        (p0 as LifecycleOwnerHolder.Listener).onContentChanged(attachment)
    }

    /**
     * The finished task is ignored; the target's pending value is completed with null.
     */
    override fun onComplete(p0: PendingTask) {
        (target as NavigationLogger.NotificationButtonStateDefault).pending.complete(null)
    }

    override fun onSuccess(p0: Any?) {
        (target as DispatchingLambda).invoke(p0)
    }

    /**
     * Clears the target's inFlight flag whenever the action runs.
     */
    override fun run() {
        (target as RequestTracker).inFlight = false
    }
}
