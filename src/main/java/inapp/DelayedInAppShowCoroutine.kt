/*
 * Makes one attempt to show a queued in-app. It stops if another in-app is already on screen, or
 * if the interactor's final limit check refuses it. Otherwise it hands the first form variant to
 * the displayer, together with a callback bundle. The bundle creates click and shown handlers for
 * that variant. Dismissal goes through CallbackWrapper, which forwards to the interactor's
 * onInAppDismissed.
 */
package inapp

import callbacks.InAppActionCallbacks
import callbacks.InAppActionCallbacksImpl
import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppClick
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppShown
import kotlinx.coroutines.CoroutineScope
import logging.logI

/**
 * Отображение: показывается только первый вариант in-app.
 */
internal class DelayedInAppShowCoroutine(
    private val manager: InAppMessageController,
    private val inApp: InApp
) {
    /**
     * Each skip path only logs through the scope and returns; no exception reaches the caller.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val activeInAppCallbackManager = manager.inAppDisplayer
        val inAppToShow = inApp

        // Защита, чтобы не запустить два показа одновременно
        if (activeInAppCallbackManager.isInAppActive()) {
            scope.logI("InApp is active. Skip ${inAppToShow.id}")
            return
        }

        // Последняя проверка на показ
        if (!manager.inAppInteractor.canShowInApp(inAppToShow)) {
            scope.logI("InApp ${inAppToShow.id} failed final show-limits and frequency check. Skipping.")
            return
        }

        // Only the first variant is ever shown. An empty variants list skips the in-app entirely.
        val variantToShow = inAppToShow.form.variants.firstOrNull() ?: run {
            scope.logI("InApp ${inAppToShow.id} has no variants to show. Skipping.")
            return
        }
        val callbacks = InAppCallbacks(manager, variantToShow)
        activeInAppCallbackManager.showInApp(variantToShow, callbacks)
    }

    // --- Реализации Callback'ов ---
    internal class InAppCallbacks(
        manager: InAppMessageController,
        variant: InAppType
    ) : InAppActionCallbacks {
        private val clickHandler = InAppActionHandler(manager, variant)
        private val shownHandler = InAppShownHandler(manager, variant)
        /**
         * The type code 0 is not read by onDismiss, which casts the manager delegate to
         * InAppMessageController.
         */
        private val dismissHandler: OnInAppDismiss = CallbackWrapper(manager, 0)
        override val onInAppClick: OnInAppClick get() = clickHandler
        override val onInAppShown: OnInAppShown get() = shownHandler
        override val onInAppDismiss: OnInAppDismiss get() = dismissHandler

        /**
         * Returns a plain InAppActionCallbacksImpl built from the given handlers and leaves this
         * instance unchanged.
         */
        override fun copy(
            onInAppClick: OnInAppClick,
            onInAppShown: OnInAppShown,
            onInAppDismiss: OnInAppDismiss
        ): InAppActionCallbacksImpl = InAppActionCallbacksImpl(onInAppClick, onInAppShown, onInAppDismiss)
    }
}
