/*
 * Suspends while collecting the current stand flow of PartnerConfig.sdkConfig, cast to RamStorage,
 * into StandViewCollector.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope

class StateFlowCollector {
  public suspend operator fun invoke(viewModelScope : CoroutineScope) {
    (PartnerConfig.sdkConfig.value as RamStorage).getCurrentStandFlow().collect(StandViewCollector)
  }
}
