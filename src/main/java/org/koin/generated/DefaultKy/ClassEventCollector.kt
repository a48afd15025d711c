/*
 * Each call to collect pushes an empty string into the owning StandStorage's hintFlow, suspending
 * until emit returns.
 */
package org.koin.generated.DefaultKy

internal class ClassEventCollector(
    private val owner: StandStorage,
) {

    suspend fun collect() {
        owner.hintFlow.emit("")
    }
}
