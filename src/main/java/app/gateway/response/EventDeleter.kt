/*
 * Runs one of two zero-argument jobs, chosen by kind. Kind 0 deletes a queued Event by its
 * transaction id under the EventQueueStorage lock, logs the result and returns Unit. Any
 * RuntimeException in that job is logged instead of propagated, including the one thrown when no
 * database is set. Any other kind reads a SwipeState and returns the value it should settle on. A
 * pending animation target comes first. Otherwise it returns either the current value or a
 * neighbouring anchor, chosen by which side of the current anchor the offset lies on.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.gateway.response

import app.ui.popup.SwipeState
import cloud.galvenor.mobile_sdk.models.Event
import cloud.galvenor.mobile_sdk.logger.GalvenorLogger

class EventDeleter(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                try {
                    val eventObj = target as Event
                    synchronized(EventQueueStorage) {
                        if (EventQueueStorage.database == null) {
                            throw UninitializedPropertyAccessException("lateinit property galvenorDb has not been initialized")
                        }
                        EventQueueStorage.database!!.eventsDao().deleteByTransactionId(eventObj.transactionId)
                    }
                    GalvenorLogger.d(
                        EventQueueStorage,
                        "Event ${eventObj.eventType.operation};${eventObj.transactionId} was deleted from queue"
                    )
                } catch (e: RuntimeException) {
                    GalvenorLogger.e(EventQueueStorage, "Error deleting item from database", e)
                }
                Unit
            }
            else -> {
                val deriveStateObj = target as SwipeState
                val stateObj = deriveStateObj.animationTargetState
                val snapValueObj = stateObj.value

                // When there is no animation target, a NaN offset means there is no position yet,
                // so the current value is returned unchanged.
                if (snapValueObj == null) {
                    val snapObj = deriveStateObj.offsetState
                    val snapValue = snapObj.floatValue
                    if (!snapValue.isNaN()) {
                        val currentVal = deriveStateObj.currentValueState.value
                        val roundState = deriveStateObj.getAnchors()
                        val resultValue = roundState.positionOf(currentVal)
                        // The current value is kept if the offset already sits on its anchor or if
                        // the value has no anchor position. Otherwise the search direction is set
                        // by the offset: true when it lies above the current anchor, false when
                        // below. For example, with the current anchor at 0f and the offset at 40f,
                        // closestAnchor gets true. If closestAnchor finds nothing, the current
                        // value is returned.
                        if (resultValue == snapValue || resultValue.isNaN()) {
                            currentVal
                        } else {
                            if (resultValue < snapValue) {
                                roundState.closestAnchor(snapValue, true) ?: currentVal
                            } else {
                                roundState.closestAnchor(snapValue, false) ?: currentVal
                            }
                        }
                    } else {
                        deriveStateObj.currentValueState.value
                    }
                } else {
                    snapValueObj
                }
            }
        }
    }
}
