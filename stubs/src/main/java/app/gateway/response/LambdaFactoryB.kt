// Stand-in for the Galvenor push and in-app messaging SDK's LambdaFactoryB: the SDK part is not in this program.
package app.gateway.response

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The background cleanup EventQueueCleaner launches when it dropped events: every event of [all] that is not in
 * [kept] (expired, or beyond the cap) is deleted from the queue.
 */
class LambdaFactoryB(
    private val all: List<*>,
    private val kept: List<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keptEvents = kept.toSet()
        for (event in all) {
            if (event !in keptEvents) {
                EventDeleter(event, 0).invoke()
            }
        }
    }
}
