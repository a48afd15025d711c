/*
 * Describes the load state of a screen block, where only Content holds data and Error holds a
 * parsed error.
 */
package app.dashboard

import app.errors.ParsedError

/**
 * Because T is covariant, the data-less states typed as Nothing can stand in for any
 * ContentState<T>.
 */
sealed class ContentState<out T> {
    data object Loading : ContentState<Nothing>()
    data object NotSeen : ContentState<Nothing>()

    data class Content<T>(val data: T) : ContentState<T>()
    data class Error(val error: ParsedError) : ContentState<Nothing>()

    fun getDataOrNull(): T? = when (this) {
        is Content -> data
        else -> null
    }

    companion object {
        @JvmStatic
        fun <T, R> ContentState<T>.mapContent(
            transform: (src: T) -> R
        ): ContentState<R> {
            // Only Content runs transform, so Content(2) mapped with { it * 10 } gives
            // Content(20); Error, Loading and NotSeen pass through unchanged.
            return when (this) {
                is Content -> Content(transform(data))
                is Error -> this
                Loading -> Loading
                NotSeen -> NotSeen
            }
        }
    }
}
