package app.state

import androidx.datastore.core.CorruptionException

/**
 * Holds the function that builds a T from a CorruptionException.
 */
class DataProducer<out T>(produceNewData: (CorruptionException) -> T) {
    val producer: (CorruptionException) -> T = produceNewData
}
