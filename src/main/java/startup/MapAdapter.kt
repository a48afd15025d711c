package startup

import io.reactivex.functions.Function

/** An Rx mapping Function made of a Kotlin function; id names the call site. */
class MapAdapter<T : Any, R : Any>(val id: Int, private val block: (T) -> R) : Function<T, R> {
    override fun apply(value: T): R = block(value)
}
