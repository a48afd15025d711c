/*
 * Returns a shallow copy: a new HashMap with the same keys and values.
 */
package org.koin.generated.DefaultKy

fun <K, V> HashMap<K, V>.copyHashMap(): HashMap<K, V> {
    return HashMap(this)
}
