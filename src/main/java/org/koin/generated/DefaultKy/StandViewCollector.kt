package org.koin.generated.DefaultKy

import kotlinx.coroutines.flow.FlowCollector
import sid.sdk.global.models.StandName

/**
 * Collects the current stand (StateFlowCollector): each stand is applied to PartnerConfig's config
 * path and file name, as PartnerConfig's own collector does.
 */
object StandViewCollector : FlowCollector<StandName> {
    override suspend fun emit(value: StandName) {
        PartnerConfig.applyStand(value)
    }
}
