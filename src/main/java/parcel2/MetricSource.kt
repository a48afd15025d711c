package parcel2

/** A measurement value picked by its holder's kind and read on demand. */
interface MetricSource {
    fun readValue(): Any?
}
