@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Reads and writes ScopeItem as a structure with a single optional, nullable string element named
 * type.
 */
object ScopeItemSerializer : GeneratedSerializer<ScopeItem> {
    /**
     * The true flag marks type as optional, so input without it still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.app_token.domain.models.network.ScopeItem", ScopeItemSerializer, 1).apply { addElement("type", true) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ScopeItem {
        return decoder.decodeStructure(descriptor) {
            var local0: String? = null
            // Records whether type appeared in the input; this flag is passed to ScopeItem
            // together with the value.
            var seen0 = 0
            while (true) {
                val idx = decodeElementIndex(descriptor)
                // An index of -1 means there are no more elements, and any index other than 0 is
                // an unknown field, which fails.
                if (idx == -1) break
                if (idx == 0) {
                    // If the type key is repeated, the later value replaces the earlier one.
                    val v = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    local0 = v
                    seen0 = 1
                } else throw UnknownFieldException(idx)
            }
            ScopeItem(seen0, local0)
        }
    }

    override fun serialize(encoder: Encoder, value: ScopeItem) {
        encoder.encodeStructure(descriptor) {
            // Writing is delegated to ScopeItem.writeSelf, which decides what gets encoded.
            ScopeItem.writeSelf(value, this, descriptor)
        }
    }
}
