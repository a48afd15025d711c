/*
 * A serializable key and value string pair, written under the fixed serial name given below.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ru.sber.platform.clickstream.clickstreamlite.internal.models.EventProperty")
data class EventProperty(
    val key: String,
    val value: String
) {
}
