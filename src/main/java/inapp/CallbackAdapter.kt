/*
 * Adapts one untyped target object to many single-method callback interfaces: each override casts
 * target to the type its interface needs, so an instance works only through the interface that
 * matches the object it was built with, and any other call fails with ClassCastException. Only
 * apply reads kind, to pick a result type. Apart from the fields, the only shared state is
 * SharedState.observers, which updateSubscribers rewrites under SharedState.lock. The run override
 * is the longest path: it takes an ImpressionTask's message and callbacks, logs an impression
 * event with a conversion flag, then hands the message to each impression listener.
 */
package inapp

import android.util.Log
import app.basket4.BasketAction
import app.mobile.callbacks.SwitchedFunction1
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss
import collections.ListOps
import com.google.android.material.navigation.NavigationBarView
import courier.CourierEvent
import crashlytics.RolloutsSubscriber
import curve.Bernstein
import curve.BezierMath
import curve.DoubleFunction
import deferred.ComponentProvider
import deferred.LazyComponent
import dispatch.ImpressionNotifier
import app.filters.DomainMapper
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.database.support.NonNullChecks
import messaging.DisplayCallbacks
import messaging.ImpressionTask
import model.BannerMessage
import model.CardMessage
import model.ImageOnlyMessage
import model.MessageType
import model.ModalMessage
import observers.ChangeObserver
import player.Player
import rollouts.RolloutsRegistry
import ru.quasavia.sdk.viewmodel.PaymentProcessViewModel
import app.selectpayment.SelectPaymentUiState
import slots.Slot
import state.SharedState
import tracking.InstallationIdListener
import app.viewmodel.ErrorMappingLambda

/**
 * Adapts a single [target] to several callback interfaces; [kind] selects the mapping done in [apply].
 */
class CallbackAdapter(
    val target: Any,
    val kind: Int,
) : OnInAppDismiss,
    NavigationBarView.a_2,
    Predicate<Any>,
    Action,
    Function<Any, Any>,
    DoubleFunction,
    Slot.Callback,
    LazyComponent.SubscriberRegistrar {

    /**
     * Passes target, which must be a Bernstein, and the parameter value to
     * BezierMath.computeBezier and returns its result unchanged.
     */
    override fun evaluate(value: Double): Double {
        return BezierMath.computeBezier(
            target as Bernstein,
            value,
        )
    }

    /**
     * Only writes a log line through NonNullChecks.logInfo; nothing is stored or changed on the
     * presenter.
     */
    override fun onDismiss() {
        NonNullChecks.logInfo(
            target as InAppPresenter,
            "Do not save the closing timestamp for in-app as it's restored automatically when the session is reopened",
        )
    }

    // Logs the impression (skipped for test messages) and notifies the registered impression listeners.
    override fun run() {
        val task = target as ImpressionTask
        val callbacks = task.callbacks
        val message = task.message
        // Test messages skip the installation-id listener and the impression event, but the
        // listener loop below still runs for them.
        if (!message.campaignMetadata.isTestMessage) {
            callbacks.installations.id.addListener(callbacks.executor, InstallationIdListener(callbacks, message))
            // An impression counts as a conversion only when the message offers nothing to click.
            // A card needs both actions missing: a card with only a secondary action gives
            // hasSecondaryAction true, so the flag stays false. Unknown types log an error and
            // keep false.
            var isConversion = false
            when (message.messageType) {
                MessageType.CARD -> {
                    val card = message as CardMessage
                    val hasPrimaryAction = DisplayCallbacks.hasAction(card.primaryAction)
                    val hasSecondaryAction = DisplayCallbacks.hasAction(card.secondaryAction)
                    if (!hasPrimaryAction && !hasSecondaryAction) {
                        isConversion = true
                    }
                }
                MessageType.MODAL -> isConversion = !DisplayCallbacks.hasAction((message as ModalMessage).action)
                MessageType.BANNER -> isConversion = !DisplayCallbacks.hasAction((message as BannerMessage).action)
                MessageType.IMAGE_ONLY -> isConversion = !DisplayCallbacks.hasAction((message as ImageOnlyMessage).action)
                else -> Log.e("FIAM.Headless", "Unable to determine if impression should be counted as conversion.")
            }
            callbacks.logEvent(message, "fiam_impression", isConversion)
        }
        // Each registered impression listener gets its own ImpressionNotifier task on the
        // registry's executor.
        val registry = callbacks.listenerRegistry
        for (listener in registry.impressionListeners.values) {
            registry.executor.execute(ImpressionNotifier(listener, message))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        // Kinds 4, 5, 7, 8 and 9 cast the result to a fixed type, so a mismatched result throws
        // here; any other kind goes to PaymentProcessViewModel.j with target treated as a
        // Function1.
        return when (kind) {
            4 -> (target as SwitchedFunction1).invoke(t) as String
            5 -> (target as ErrorMappingLambda).invoke(t) as SelectPaymentUiState
            7 -> (target as DomainMapper).invoke(t) as BasketAction
            8 -> (target as ErrorMappingLambda).invoke(t) as CourierEvent
            9 -> (target as DomainMapper).invoke(t) as CourierEvent
            else -> PaymentProcessViewModel.j(t, target as Function1<Any?, Any?>)
        }
    }

    override fun test(t: Any): Boolean {
        // The target's result must be a Boolean; any other value throws ClassCastException.
        return (target as SwitchedFunction1).invoke(t) as Boolean
    }

    override fun registerSubscriber(provider: ComponentProvider) {
        val subscriber = target as RolloutsSubscriber
        (provider.get() as RolloutsRegistry).register(subscriber)
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    // Removes the observer from the shared observer list.
    fun updateSubscribers() {
        val observer = target as ChangeObserver
        // The read of the old list and the assignment of the new one both happen under the lock,
        // so concurrent removals cannot overwrite each other's result.
        synchronized(SharedState.lock) {
            SharedState.observers = ListOps.without(SharedState.observers, observer)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: Any?) {
        // The cast is unchecked at runtime: only the List type is enforced, and the elements are
        // passed on as they are.
        val messages = target as List<Nothing>
        (listener as Player.Listener).onMessagesChanged(messages)
    }
}
