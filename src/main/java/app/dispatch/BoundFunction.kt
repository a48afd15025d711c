/*
 * Wraps a target object and an integer kind so that one instance can act as an RxJava Function, as
 * an Action, or as a navigation-bar listener. apply casts the target to a callable type chosen by
 * kind, invokes it with the value, and casts the result to the type expected for that kind. Kind 4
 * builds a Maybe chain that first reads campaigns from the in-memory cache, then from storage,
 * then from the service using a session identity and an id/token pair. That chain finally passes
 * through CampaignFetchFunction and is returned as a Flowable. run only clears the pending-payment
 * flag on a CheckoutActor.
 */
package app.dispatch

import app.basket4.BasketAction
import app.galtano.callbacks.FunctionDispatcher
import app.callbacks2.ProductMapperFunction
import app.campaign.CachedCampaignsCallable
import app.campaign.CampaignComponent
import app.campaign.CampaignErrorConsumer
import app.campaign.CampaignFetchFunction
import app.campaign.CampaignStorageRead
import app.campaign.CampaignSuccessConsumer
import app.campaign.ComposeTextRow
import app.campaign.IdentityReadErrorConsumer
import app.campaign.TaskOnSubscribe
import app.campaign.TriggerPredicate
import app.campaign.model.CampaignsResponse
import app.campaign.model.SessionIdentity
import app.checkout.rx.BasketUpdateCompletedFunction
import app.checkout.rx.CheckoutActor
import app.checkout.state.CheckResult
import app.compose.widgets.ActionLambda
import domain.RatingStatsDomain
import app.fetch.ServiceFetchFunction
import app.handlers.ErrorLoggingConsumer
import app.ids.IdPairZipper
import app.lambdas.SwitchLambda
import logging.DebugLogger
import app.mainactivity.CartItemContentRecompose
import app.mapping.ComponentMapper
import app.rx.functions.Functions
import app.rx.functions.ObjectHelper
import kd.FlowableSource
import app.rx.maybe.CallableMaybe
import app.rx.maybe.CreateMaybe
import app.rx.maybe.EmptyMaybe
import app.rx.maybe.FilterMaybe
import app.rx.maybe.FlatMapMaybe
import app.rx.maybe.FlowableFromMaybe
import app.rx.maybe.ObserveOnMaybe
import app.rx.maybe.PeekMaybe
import app.rx.maybe.ResumeOnErrorMaybe
import app.rx.maybe.SwitchIfEmptyMaybe
import app.rx.maybe.ZipMaybe
import checkout2.CheckoutEffect
import com.google.android.material.navigation.NavigationBarView
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Scheduler
import io.reactivex.SingleSource
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import java.util.concurrent.Executor

/**
 * Dispatches to one of several bound callbacks, selected by [kind].
 */
class BoundFunction(
    val target: Any,
    val kind: Int,
) : Function<Any, Any>, Action, NavigationBarView.b {

    /**
     * All casts are unchecked, so a target or result that does not match the kind throws
     * ClassCastException. Kind 2 and any value outside 0 to 8 reach the else branch, which treats
     * the target as an ActionLambda.
     */
    override fun apply(value: Any): Any {
        when (kind) {
            0 -> return (target as CourierSlotResolver)(value) as CheckResult
            1 -> return (target as FunctionDispatcher)(value) as SingleSource<*>
            3 -> return (target as BasketUpdateCompletedFunction)(value) as CheckoutEffect
            4 -> {
                val campaign = target as CampaignComponent
                // For kind 4 the value must be the trigger name as a String; it feeds both the
                // trigger predicate and the cache-bypass decision.
                val trigger = value as String

                val source = campaign.campaignCache

                val mapper = CachedCampaignsCallable(source)
                val mapperSource = CallableMaybe(mapper)

                val campaignsSource = CampaignsResponse.parser()

                val campaignsMapper = CampaignStorageRead(source.storage, campaignsSource)
                val campaignsMapperSource = CallableMaybe(campaignsMapper)

                val onNextHandler = DispatchConsumer(source, 5)
                val emptyConsumer = Functions.emptyConsumer
                // The storage read's successful value is handed to DispatchConsumer before it
                // moves downstream; errors pass through untouched.
                val flatSource = PeekMaybe(campaignsMapperSource, onNextHandler, emptyConsumer)

                // The in-memory cache is tried first, and storage is read only when the cache
                // completes without a value.
                val zipSource = SwitchIfEmptyMaybe(mapperSource, flatSource)

                val logHandler = DispatchPredicate(source, 5)
                // A value rejected by DispatchPredicate turns the result into an empty completion.
                val errorSource = FilterMaybe(zipSource, logHandler)

                val errorHandler = ErrorLoggingConsumer(source, 3)
                // Errors are logged here but still propagate, so the later consumers and the error
                // fallback still see them.
                val filtered = PeekMaybe(errorSource, emptyConsumer, errorHandler)

                val checkedSource = CampaignSuccessConsumer()
                val mappedSource = PeekMaybe(filtered, checkedSource, emptyConsumer)

                val emptySource = CampaignErrorConsumer()
                val nextSource = PeekMaybe(mappedSource, emptyConsumer, emptySource)

                val empty = EmptyMaybe.INSTANCE
                ObjectHelper.requireNonNull(empty, "next is null")
                val nextFunction = Functions.JustFunction(empty)
                // Any error in the cache chain is replaced by an empty completion, so this source
                // either emits cached campaigns or completes empty and never fails downstream.
                val nextOrDefault = ResumeOnErrorMaybe(nextSource, nextFunction)

                val onFetched = CartItemContentRecompose(campaign, 5)
                val componentMapper = ComponentMapper(campaign, 4)
                val triggerPredicate = TriggerPredicate(campaign, trigger)
                val mappingFunction = MappingFunction(6)
                // Both branches apply this function last, to whichever campaigns response was
                // obtained.
                val fetchFunction = CampaignFetchFunction(
                    campaign,
                    trigger,
                    componentMapper,
                    triggerPredicate,
                    mappingFunction,
                )

                val identityRead = campaign.identityStore.read()
                val identityErrorConsumer = IdentityReadErrorConsumer()
                // Identity read errors are logged and then still propagate, so the error fallback
                // below can replace them.
                val loggedIdentity = PeekMaybe(identityRead, emptyConsumer, identityErrorConsumer)

                val defaultIdentity = SessionIdentity.getDefaultInstance()
                ObjectHelper.requireNonNull(defaultIdentity, "defaultItem is null")
                val defaultIdentitySource = Maybe.just(defaultIdentity)
                // An empty identity read becomes the default SessionIdentity.
                val identityOrDefault = SwitchIfEmptyMaybe(loggedIdentity, defaultIdentitySource)

                val fallbackIdentity = Maybe.just(SessionIdentity.getDefaultInstance())
                val identityFallback = Functions.JustFunction(fallbackIdentity)
                // A failed read also becomes the default, so this source yields an identity
                // whenever the read finishes.
                val identitySource = ResumeOnErrorMaybe(identityOrDefault, identityFallback)

                val idProvider = campaign.idProvider
                val id = idProvider.getId()
                val executor: Executor = campaign.executor
                // The id and token tasks are both wrapped to run on the campaign executor once the
                // Maybe is subscribed.
                val idTask = TaskOnSubscribe(id, executor)
                val idSource = CreateMaybe(idTask)

                val token = idProvider.getToken()
                val tokenTask = TaskOnSubscribe(token, executor)
                val tokenSource = CreateMaybe(tokenTask)

                val zipper = Functions.toArrayFunction(IdPairZipper())
                val sources: Array<MaybeSource<*>> = arrayOf(idSource, tokenSource)
                // The zip emits only when both the id and the token produce a value, combining
                // them through IdPairZipper; if either completes empty, the zip is empty.
                val idsSource = ZipMaybe(sources, zipper)

                val scheduler: Scheduler = campaign.schedulers.background
                ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                // Signals from the zipped ids are delivered on the background scheduler.
                val observedIds = ObserveOnMaybe(idsSource, scheduler)

                val serviceFetch = ServiceFetchFunction(campaign, observedIds)

                // Fresh installs only bypass the cache on foreground; test devices always do.
                val flags: ComposeTextRow = campaign.deviceFlags
                // Worked cases: not a fresh install and a test device gives true; not a fresh
                // install and not a test device gives false; a fresh install with "ON_FOREGROUND"
                // gives true; a fresh install with any other trigger gives false, even on a test
                // device.
                val flag: Boolean = if (!flags.isFreshInstall) {
                    flags.isTestDevice
                } else {
                    trigger == "ON_FOREGROUND"
                }

                // On the cache path, the service fetch is subscribed only when the cache chain
                // completes empty, and a fetched response goes to CartItemContentRecompose before
                // mapping.
                return if (!flag) {
                    DebugLogger.debug("Attempting to fetch campaigns using cache")
                    val fetched = FlatMapMaybe(identitySource, serviceFetch)
                    val storedFetch = PeekMaybe(fetched, onFetched, emptyConsumer)
                    val campaigns = SwitchIfEmptyMaybe(nextOrDefault, storedFetch)
                    val result = FlatMapMaybe(campaigns, fetchFunction)
                    val resultAny: Any = result
                    // If the Maybe already implements FlowableSource its own conversion is used;
                    // otherwise it is wrapped in FlowableFromMaybe.
                    if (resultAny is FlowableSource<*>) resultAny.toFlowable() else FlowableFromMaybe(result)
                } else {
                    DebugLogger.info(
                        "Forcing fetch from service rather than cache. " +
                            "Test Device: " + flags.isTestDevice + " | App Fresh Install: " + flags.isFreshInstall
                    )
                    // The forced path never touches the cache chain and skips the
                    // CartItemContentRecompose step.
                    val fetched = FlatMapMaybe(identitySource, serviceFetch)
                    val result = FlatMapMaybe(fetched, fetchFunction)
                    val resultAny: Any = result
                    if (resultAny is FlowableSource<*>) resultAny.toFlowable() else FlowableFromMaybe(result)
                }
            }
            // Kinds 5 and 7 share the ProductMapperFunction target type but cast its result to
            // different types.
            5 -> return (target as ProductMapperFunction)(value) as BasketAction
            6 -> return (target as ActionLambda)(value) as BasketAction
            7 -> return (target as ProductMapperFunction)(value) as RatingStatsDomain
            8 -> return (target as SwitchLambda)(value) as SingleSource<*>
            else -> return (target as ActionLambda)(value) as SingleSource<*>
        }
    }

    /**
     * This is the Action entry point; it ignores kind, so the target must be a CheckoutActor
     * whenever run is called.
     */
    override fun run() {
        (target as CheckoutActor).paymentPending = false
    }
}
