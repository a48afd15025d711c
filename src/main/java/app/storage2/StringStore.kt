/*
 * Stores string pairs in a HashMap held by a private DeliveryOption; putEntry overwrites earlier
 * values.
 */
package app.storage2

import app.delivery.DeliveryOption

/**
 * Wraps [DeliveryOption.entries] HashMap — все методы final.
 */
class StringStore {

    private val store = DeliveryOption().apply {
        entries = HashMap<String, String>()
    }

    fun putEntry(key: String, value: String) {
        store.entries.put(key, value)
    }
}
