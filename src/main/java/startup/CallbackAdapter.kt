package startup

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** An Rx Function or Consumer made of a Kotlin function; id names the call site. */
class CallbackAdapter<T : Any, R : Any>(val id: Int, private val block: (T) -> R) : Function<T, R>, Consumer<T> {
    override fun apply(value: T): R = block(value)

    override fun accept(value: T) {
        block(value)
    }
}
