/*
 * Runs one of eighteen numbered actions, or a fallback, as a zero-argument callable: kind picks
 * the branch, and target is cast to the type that branch needs. If target is the wrong type for
 * its kind, the call fails with ClassCastException. Most branches return Unit. Some return a
 * value: kind 0 the disk cache, 5 the d_2 object, 8 a paging stream, 12 a shader or null, 14 and
 * the fallback a Boolean. Each invoke re-runs the branch, so one instance can be called many
 * times.
 */
package cache

import android.util.Log
import app.actions2.ItemCallbacks
import app.actions2.ItemInfo
import app.contextmenu.ContextMenuState
import app.errors.ParsedError
import app.game.background.GameActions
import app.orders.OrderDetailActions
import config.RemoteConfigChange
import geometry.SizeValue
import images.ImageLoaderImpl
import io.reactivex.Single
import navigation.NavigationUtils
import paging.PagingController
import paging2.LoadState
import paging2.PagingResult
import schedulers.AppSchedulers
import ru.galtano.mobile.ui.featureScreens.aboutApp.AboutAppFragment
import ru.galtano.mobile.ui.featureScreens.articlesList.ArticlesListFragment
import ru.galtano.mobile.ui.featureScreens.elvoVia.ElvoViaFragment
import ru.galtano.mobile.ui.featureScreens.certificateCheckout.additional.AboutPlasticCertificateFragment
import ru.galtano.mobile.ui.featureScreens.debug.debugActivity.DebugActivity
import ru.galtano.mobile.ui.featureScreens.flappy.flappybirdgame.FlappyBirdGameFragment
import ru.galtano.mobile.ui.featureScreens.flappy.flappywelcome.FlappyWelcomeFragment
import ru.galtano.mobile.ui.featureScreens.zalmero.ZalmeRoFragment
import ru.galtano.mobile.ui.featureScreens.qrCodeSeldeNex.QrCodeSeldeNexFragment
import text.draw.GradientSpan
import ui.state.ComposableState

/**
 * Any kind outside 0..17 falls through to the else branch rather than failing.
 */
class DeferredAction(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Reading value makes the lazy disk cache build itself on the first call. Later calls
        // return the same instance.
        0 -> (target as ImageLoaderImpl).options.diskCacheLazy.value as x5.a_2
        1 -> {
            (target as ZalmeRoFragment).refreshMap(false)
            Unit
        }
        2 -> {
            NavigationUtils.findNavController(target as AboutPlasticCertificateFragment).navigateBack()
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (target as (Boolean) -> Any?).invoke(true)
            Unit
        }
        4 -> {
            (target as ContextMenuState).apply {
                // Setting status to Closed goes through the state object, so anything observing it
                // sees the menu close.
                status.value = ContextMenuState.Status2.Closed
            }
            Unit
        }
        5 -> {
            val context = (target as FlappyBirdGameFragment).requireContext()
            // The application context is preferred. The fragment's own context is used only when
            // the application context is null.
            com.google.android.play.core.review.d_2(
                com.google.android.play.core.review.g_2(context.applicationContext ?: context),
            )
        }
        6 -> {
            (target as GameActions).onExit()
            Unit
        }
        7 -> {
            NavigationUtils.findNavController(target as AboutAppFragment).navigateBack()
            Unit
        }
        8 -> {
            // The fetcher gets pageSize and the config limit. If validatePage returns non-null,
            // that value is returned as is. Otherwise single!! throws if the fetcher returned
            // null.
            val controller = target as PagingController
            // The stream emits AdditionalLoading first and runs the fetch on the background
            // scheduler. It marks freshness on subscribe and maps each page through onPage. An
            // error is reported to onError and then emitted as a Failure item, so subscribers
            // never see an error terminate the stream.
            @Suppress("UNCHECKED_CAST")
            val single = controller.pageFetcher(controller.pageSize, controller.config.limit) as Single<Any>?
            controller.validatePage(single, controller.pageSize)
                ?: single!!.h(AppSchedulers.background).toObservable()
                    .map<Any> { controller.onPage(it) }
                    .doOnSubscribe { controller.setRequestFreshness() }
                    .startWith(LoadState.AdditionalLoading)
                    .doOnError { controller.onError(it) }
                    .onErrorReturn { error -> PagingResult.Failure(error as ParsedError) }
        }
        9 -> {
            NavigationUtils.findNavController(target as FlappyWelcomeFragment).navigateBack()
            Unit
        }
        10 -> {
            NavigationUtils.findNavController(target as ArticlesListFragment).navigateBack()
            Unit
        }
        11 -> {
            // The log only lists the changed keys; the config itself is not touched here.
            Log.d(
                "REMCONF",
                "Config was updated with keys ${(target as RemoteConfigChange).changedKeys}",
            )
            Unit
        }
        12 -> (target as GradientSpan).let { span2 ->
            span2.colorState
                .let { mutableState ->
                    if (mutableState.value.packedValue != 9205357640488583168L &&
                        !SizeValue.isEmpty(mutableState.value.packedValue)
                    ) {
                        span2.shaderBrush.createShader(mutableState.value.packedValue)
                    } else {
                        null
                    }
                }
        }
        13 -> {
            (target as ElvoViaFragment).refreshMap(false)
            Unit
        }
        // The check is true only with at least one item and a visible item keyed "total". Because
        // && short-circuits, visibleItems is not read when itemCount is 0.
        14 -> (target as ItemCallbacks).let { callback ->
            callback.layoutInfo().itemCount() > 0 &&
                callback.layoutInfo().visibleItems().any { item -> (item as ItemInfo).key == "total" }
        }
        15 -> {
            NavigationUtils.findNavController(target as QrCodeSeldeNexFragment).navigateBack()
            Unit
        }
        16 -> {
            (target as OrderDetailActions).onCancelOrderBottomSheetDismiss(true)
            Unit
        }
        17 -> {
            (target as DebugActivity).viewModel.setLoading(false)
            Unit
        }
        else -> {
            (target as ComposableState).onClick?.invoke()
            true
        }
    }
}
