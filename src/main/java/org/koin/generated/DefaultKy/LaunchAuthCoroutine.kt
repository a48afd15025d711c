/*
 * Starts a StandBlock for the URL in the stand storage's IO scope and returns without waiting for
 * it.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.launchAuthCoroutine(
    session: StorageScopes,
    url: String,
  ) {
  // Throws ClassCastException when the session's storage is not a StandStorage.
  val standVM: StandStorage = session.storage
    as StandStorage
  standVM.coroutineScopes.ioScope.launch(block = StandBlock(standVM, url, null))
}
