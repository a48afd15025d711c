package org.koin.generated.DefaultKy

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ClickLambda(
    val callback: Function2<BannerActionHandler, Any?, Unit>?,
    val model: BannerActionHandler
) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? {
        val localCallback = this.callback
        val model = this.model
        // Without a callback the click does nothing and still returns Unit.
        if (localCallback != null) {
            // The callback receives a copy with "front" and "banner" as its last arguments and the
            // CLICK action; payload comes from the original.
            val clickedModel = model.copy(null, null, null, "front", "banner")
            val action = EventAction.CLICK
            clickedModel.action = action
            localCallback.invoke(clickedModel, model.payload)
        }
        return Unit
    }
}
