/*
 * Holds the one snackbar being shown and lets callers suspend until it goes away. showSnackbar
 * takes a mutex, so calls run one after another. Inside it, the data is wrapped with the caller's
 * continuation in an ActiveSnackbar and published through observable state. The call stays
 * suspended until dismiss resumes it or the caller is cancelled. A finally block then clears the
 * state and the lock passes to the next caller. Composables read the current item through the
 * state, so hosts recompose whenever a snackbar is set or cleared.
 */
package app.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

class SnackbarHostState {
    // State of the current shown [Snackbar].
    private val currentSnackbarState = mutableStateOf<SnackbarItem?>(null)

    /**
     * A second showSnackbar waits here until the first has been dismissed or cancelled and has
     * cleared the state.
     */
    private val mutex = Mutex()

    /**
     * Equality looks only at message and duration, so helper map, content and action are ignored.
     * The hash adds actionLabel, which is always null, and a constant false. Both add fixed terms,
     * so equal objects still hash alike.
     */
    class SnackbarData(
        override val message: String,
        override val duration: SnackbarDuration,
        val snackBarHelper: Map<String, String>,
        override val content: (@Composable () -> Unit)?,
        override val action: SnackbarType?
    ) : SnackbarVisuals {
        /** A text snackbar styled by [textStyle]; the fragments pass no actions and no colour of their own. */
        constructor(
            text: String,
            duration: SnackbarDuration,
            actions: List<Any?>,
            messageColor: Any?,
            textStyle: SnackbarType?,
        ) : this(text, duration, emptyMap(), null, textStyle)

        // Always null, so auto-dismiss never counts a snackbar built here as having controls.
        override val actionLabel: String?
            get() = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SnackbarData) return false

            if (message != other.message) return false
            if (duration != other.duration) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + (actionLabel?.hashCode() ?: 0)
            // A flag that is always false here.
            result = 31 * result + false.hashCode()
            result = 31 * result + duration.hashCode()
            return result
        }
    }

    /**
     * Reading this during composition subscribes the reader to changes of the shown snackbar.
     */
    val currentSnackbarData: SnackbarItem?
        get() = currentSnackbarState.value

    /** The same snackbar, under the names the fragments read it by. */
    @get:JvmName("currentSnackbarItem")
    val currentSnackbar: SnackbarItem?
        get() = currentSnackbarState.value

    fun currentSnackbar(): SnackbarItem? = currentSnackbarState.value

    /**
     * The JvmName on the property getter lets this function exist. Without it, the getter would
     * take this same JVM name and signature.
     */
    fun getCurrentSnackbar(): SnackbarItem? = currentSnackbarState.value

    suspend fun showSnackbar(data: SnackbarData): SnackbarResult = mutex.withLock {
        try {
            // The block only publishes the snackbar and never resumes. The caller stays suspended
            // until ActiveSnackbar.dismiss resumes it with Dismissed, or until the coroutine is
            // cancelled.
            suspendCancellableCoroutine { continuation ->

                currentSnackbarState.value = ActiveSnackbar(
                    visuals = data,
                    continuation = continuation
                )

            }
        } finally {
            // Runs after both resumption and cancellation. The state is therefore null before the
            // lock is released to the next caller.
            currentSnackbarState.value = null
        }
    }

    /** Shows [content] in place of a text snackbar, for [duration]. */
    suspend fun showSnackbar(content: @Composable () -> Unit, duration: SnackbarDuration): SnackbarResult =
        showSnackbar(SnackbarData(message = "", duration = duration, snackBarHelper = emptyMap(), content = content, action = null))

    /**
     * Links the shown data to the suspended caller. Calling dismiss from the UI completes that
     * caller's showSnackbar.
     */
    class ActiveSnackbar(
        override val visuals: SnackbarVisuals,
        val continuation: CancellableContinuation<SnackbarResult>,
    ) : SnackbarItem {
        override fun dismiss() {
            // The isActive check ignores a second dismiss or a dismiss after cancellation.
            // Resuming a continuation twice would throw.
            if (continuation.isActive) continuation.resume(
                SnackbarResult.Dismissed
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveSnackbar) return false

            if (visuals != other.visuals) return false
            // The continuation is part of equality, so showing equal data twice still gives two
            // distinct items, and SnackbarItems sees a change.
            if (continuation != other.continuation) return false

            return true
        }

        override fun hashCode(): Int {
            var result = visuals.hashCode()
            result = 31 * result + continuation.hashCode()
            return result
        }
    }
}
