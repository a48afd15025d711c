package startup

import io.reactivex.functions.Consumer

/** An Rx Consumer made of a Kotlin function; id names the call site. */
class SubscriberAdapter<T : Any>(val id: Int, private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(value: T) {
        block(value)
    }
}
