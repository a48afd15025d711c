/*
 * Waits the given delay, then moves the pending screen read from the loading state into the graph
 * holder and clears it from the view model state.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

public suspend fun SsoGraphLoader(
  graphState: State<LoadingSsoState>,
  DefaultDelay: Long,
  stateHolder: LoadingSsoViewModel,
  graphHolder: MutableState<SsoGraph?>
) {
  // Read before the delay, so a screen set while waiting is not seen by this call.
  val outputScreen: SsoGraph? = graphState.value.openScreen
  LogUtils.logInfo("LOADING_SSO_GRAPH", outputScreen.toString())
  delay(DefaultDelay)
  // Null skips both updates, though the log and delay still happen.
  if (outputScreen == null) return
  graphHolder.value = outputScreen
  // Clear the pending screen while keeping the partner colour.
  stateHolder.mutableState.update { prev -> LoadingSsoState(partnerColorInt =
      prev.partnerColorInt, openScreen = null) }
}
