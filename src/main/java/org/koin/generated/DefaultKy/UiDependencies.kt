/*
 * Holds the repository, coroutine scopes and UI RAM storage, plus a settable Job slot.
 */
package org.koin.generated.DefaultKy

import kotlinx.coroutines.Job

class UiDependencies(
    val elkRepository: ElkRepository,
    val coroutinesScopes: CoroutineScopes,
    val uiRamStorage: UiRamStorage,
) {
    var cache: Job? = null
}
