package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import sid.sdk.elk.utils.types.ELKEventType

class ClickLambda(
    val callback: Function2<BannerActionHandler, Any?, Unit>?,
    val model: BannerActionHandler
) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke(): Unit {
        val localCallback = this.callback
        val model = this.model
        // Without a callback the click does nothing and still returns Unit.
        if (localCallback != null) {
            // The callback receives a copy with stand "front" and placement key "banner" and the
            // CLICK action; the click passed along comes from the original.
            val clickedModel = model.copy(stand = "front", placementKey = "banner")
            val action = ELKEventType.CLICK
            clickedModel.action = action
            localCallback.invoke(clickedModel, model.click)
        }
        return Unit
    }
}
