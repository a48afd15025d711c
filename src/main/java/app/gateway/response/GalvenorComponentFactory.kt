/*
 * Runs one of four actions chosen by kind when invoked, casting owner to the type that action
 * needs, so a kind paired with the wrong owner throws ClassCastException. Kind 0 handles a
 * LifecycleManager coming to the foreground, kind 1 reads a node local and returns the shared
 * empty value, kind 2 builds a DataManager from a DataModule, and any other kind builds a
 * ConfigInteractor from a ProviderBundle.
 */
package app.gateway.response

import app.di2.DataModule
import app.di2.ProviderBundle
import app.interactors.ConfigInteractor
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger
import app.material.EmptyValue
import app.material.LocalValue
import app.material.ValueLocals
import app.material.ValueNode
import app.safety.SafeRunner
import app.sorting.NodeLocals

import cloud.galvenor.mobile_sdk.inapp.data.managers.data_filler.DataManager
import cloud.galvenor.mobile_sdk.inapp.data.managers.data_filler.FrequencyDataFiller
import cloud.galvenor.mobile_sdk.managers.LifecycleManager

class GalvenorComponentFactory(
    private val owner: Any,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val e = owner as LifecycleManager
            GalvenorLogger.i(e, "onAppMovedToForeground")
            // The skip flag is one-shot: it is cleared here, so only this foreground event is
            // skipped and the next one sends a visit.
            if (e.skipSendingTrackVisit) {
                e.skipSendingTrackVisit = false
                Unit
            } else {
                // With no current intent the let yields null, so invoke returns null instead of
                // Unit and no visit is tracked.
                e.currentIntent?.let { intent ->
                    SafeRunner.run(TrackVisitEventAction(e, intent, forceVisit = true))
                    Unit
                }
            }
        }
        0x01 -> {
            val state = NodeLocals.read(owner as ValueNode, ValueLocals.current) as LocalValue
            EmptyValue.instance
        }
        0x02 -> {
            val b = owner as DataModule
            // The two DTO fillers come from the module's lazy values, while a new
            // FrequencyDataFiller is made on each call.
            DataManager(
                b.modalWindowDtoDataFiller.value,
                b.snackBarDtoDataFiller.value,
                FrequencyDataFiller()
            )
        }
        else -> ConfigInteractor((owner as ProviderBundle).core.configRepository.value)
    }
}
