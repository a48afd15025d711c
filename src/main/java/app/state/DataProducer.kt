/*
 * Wraps a function that builds a value from a Snapshot; out allows covariant use.
 */
package app.state

import datastore.Snapshot

class DataProducer<out T>(produceNewData: (Snapshot) -> T) {
    val producer: (Snapshot) -> T = produceNewData
}
