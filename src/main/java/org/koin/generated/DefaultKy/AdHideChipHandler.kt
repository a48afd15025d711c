/*
 * Routes chip clicks either to the ad-hide action or to an optional fallback handler.
 */
package org.koin.generated.DefaultKy

internal class AdHideChipHandler(val onAdHide: () -> Unit, val onOther: ((BannerActionHandler, Click?) -> Unit)?, val params: BannerActionHandler) : (ChipMediumData, Click?) -> Unit {
    override fun invoke(chipData: ChipMediumData, click: Click?) {
        // A null click fails this check too, so it also reaches onOther.
        if (click?.callback == "adHide")
            onAdHide()
        else
            onOther?.invoke(params.copy(stand = "reverse", placementKey = chipData.title), click)
    }

}
