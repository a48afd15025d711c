package app.contextmenu

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * Provides state management for [ContextMenu]. Make sure to hoist and pass the instance of this class
 * to relevant composables when you need.
 */
class ContextMenuState {

    /**
     * Internal state of the [ContextMenu].
     */
    val status: MutableState<Status> = mutableStateOf(Status.Closed)

    /**
     * Represents the status of [ContextMenu]. Cast as [Status.Open] to get the [Status.Open.offset]
     * where the [ContextMenu] triggered.
     */
    sealed class Status {

        /**
         * The current [ContextMenu] is open. Returns the offset where the [ContextMenu] triggered.
         */
        class Open(val offset: Long) : Status() {
            init {
                // Both packed coordinates NaN means the offset is unspecified.
                if ((offset and 0x7fffffff7fffffffL) == 0x7fc000007fc00000L) {
                    error("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.")
                }
            }

            /**
             * Two Open values with equal offsets compare equal, so remember(status) in ContextMenu
             * keeps its position provider when the menu reopens at the same offset.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Open) return false

                return offset == other.offset
            }

            override fun hashCode(): Int {
                return offset.hashCode()
            }

            override fun toString(): String {
                return "Open(offset=${Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt()))})"
            }
        }

        /**
         * The current [ContextMenu] is close.
         */
        object Closed : Status() {
            override fun toString(): String {
                return "Closed"
            }
        }
    }

    /**
     * Equality and hash read the current status value, so they change whenever status changes; two
     * states with the same status are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextMenuState) return false

        return other.status.value == status.value
    }

    override fun hashCode(): Int {
        return status.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${status.value})"
    }
}
