/*
 * Builds a clickstream key by appending "clickstream" to the receiver string and passing the
 * result to sha256Hex.
 */
package org.koin.generated.DefaultKy

internal fun String.toClickstreamKey(): String = (this + "clickstream").sha256Hex()
