/*
 * Reads and writes SIDNetwork through kotlinx.serialization using a descriptor with two optional
 * elements, versionELK and headersELK. Decoding loops over element indices and records each field
 * it sees as a bit in a presence mask. That mask is passed to the SIDNetwork constructor together
 * with the values. Encoding is delegated to SIDNetwork's own write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

import sid.sdk.global.models.SIDNetwork

object SIDNetworkSerializer : GeneratedSerializer<SIDNetwork> {
    override val descriptor: SerialDescriptor

    init {
        val initializer = PluginGeneratedSerialDescriptor(
            "sid.sdk.global.models.SIDNetwork",
            this,
            2
        )
        // The true argument marks each element optional, so input that omits either key still
        // decodes.
        initializer.addElement("versionELK", true)
        initializer.addElement("headersELK", true)
        descriptor = initializer
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val allFields = SIDNetwork.`$childSerializers`
        // The order of this array must match the element indices: index 0 is a nullable String and
        // index 1 is a nullable form of SIDNetwork's second child serializer.
        return arrayOf(
            String.serializer().nullable,
            (allFields[1] as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): SIDNetwork {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        val allFields = SIDNetwork.`$childSerializers`
        var reading = true
        // Bit 1 marks versionELK as read and bit 2 marks headersELK as read. For example, input
        // with only headersELK gives flags = 2.
        var flags = 0
        var version: String? = null
        var headers: Map<String?, String?>? = null
        while (reading) {
            when (val index = composite.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    // The previous value is passed back in, so a repeated key keeps the value
                    // decoded last.
                    version = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), version)
                    flags = flags or 1
                }

                1 -> {
                    headers =
                        composite.decodeNullableSerializableElement(desc, 1, allFields[1] as KSerializer<Map<String?, String?>>, headers)
                    flags = flags or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(desc)
        return SIDNetwork(flags, version, headers, null)
    }

    override fun serialize(encoder: Encoder, value: SIDNetwork) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        SIDNetwork.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * SIDNetwork has no type parameters, so no serializers are supplied for them.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
