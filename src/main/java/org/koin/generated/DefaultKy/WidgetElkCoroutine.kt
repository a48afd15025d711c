/*
 * Loads one widget's ELK data. It runs onBlock, waits delayTime, then fetches the name and profile
 * data in parallel. If both fetches succeed, it hands the results to processElkData. Otherwise it
 * tracks a WidgetErrorELK event and flags the element as an error. Without a partner profile URL,
 * the element is hidden instead. onComplete runs whether or not the load threw, and any caught
 * failure is rethrown only after it.
 */
package org.koin.generated.DefaultKy

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import sid.sdk.elk.utils.events.ELKEvents

public suspend fun WidgetElkCoroutine(
  scope: CoroutineScope,
  onComplete: suspend CoroutineScope.() -> Unit,
  onBlock: suspend CoroutineScope.() -> Unit,
  delayTime: Long,
  widgetHandler: ElkDataProcessor,
  elkParams: ElkParams,
  elementId: String,
  elementName: String,
): Unit {
  val result_ = runCatching {
    scope.onBlock()
    delay(delayTime)
    val profileUrl = NativeDialogLauncher.getInstance().widgetsData.value.partnerProfileUrl
    if(profileUrl != null) {
        val nameRequest = scope.async {
            EnqueueRequestCoroutine(widgetHandler, elementName)
        }
        val urlRequest = scope.async {
            SendRequestCoroutine(widgetHandler, profileUrl, elementId)
        }
        // Both requests start before either is awaited, so they run concurrently; the await order
        // does not affect the outcome.
        val urlResult = urlRequest.await()
        val nameResult = nameRequest.await()
        // Both succeeded: process them together; otherwise report the first failed one
        if (nameResult is AppTokenSuccess<*> && urlResult is AppTokenSuccess<*>) {
            widgetHandler.processElkData(elkParams, nameResult, urlResult, elementId)
        } else if (nameResult is ScreenLoadException) {
            // If both requests failed, only the name error is reported. A null elkParams.type
            // falls back to SliderSection. A result that is neither a success nor a
            // ScreenLoadException changes nothing.
            val errorWidgetEvent = ELKEvents.WidgetErrorELK(elkType = elkParams.type ?: "SliderSection", errorCode = nameResult.code, errorMessage = nameResult.errorMessage)
            (widgetHandler.eventStorage as EventTracker).trackEvent(errorWidgetEvent)
            (widgetHandler.uiRamStorage as ElementStore).setError(elementId, true)
        } else if (urlResult is ScreenLoadException) {
            val errorWidgetEvent = ELKEvents.WidgetErrorELK(elkType = elkParams.type ?: "SliderSection", errorCode = urlResult.code, errorMessage = urlResult.errorMessage)
            (widgetHandler.eventStorage as EventTracker).trackEvent(errorWidgetEvent)
            (widgetHandler.uiRamStorage as ElementStore).setError(elementId, true)
        }
    } else {
        // The element is hidden so the widget does not render without its URL.
        Log.e("WidgetELK", "Не инициализирован profile url в методе SID.Initializer.initialize()")
        (widgetHandler.uiRamStorage as ElementStore).setElementVisible(elementId, false)
    }
  }
  onComplete(scope)
  result_.getOrThrow()
}
