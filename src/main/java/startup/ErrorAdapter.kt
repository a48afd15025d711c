package startup

import io.reactivex.functions.Function

/** An Rx error-to-value Function made of a Kotlin function; id names the call site. */
class ErrorAdapter<R : Any>(val id: Int, private val block: (Throwable) -> R) : Function<Throwable, R> {
    override fun apply(error: Throwable): R = block(error)
}
