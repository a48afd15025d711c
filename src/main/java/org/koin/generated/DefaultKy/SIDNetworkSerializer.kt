// PluginGeneratedSerialDescriptor and EMPTY_SERIALIZER_ARRAY are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import sid.sdk.global.models.SIDNetwork

object SIDNetworkSerializer : GeneratedSerializer<SIDNetwork> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    init {
        val initializer = PluginGeneratedSerialDescriptor(
            "sid.sdk.global.models.SIDNetwork",
            this,
            2
        )
        // Both elements are registered with true, and deserialize accepts either field being
        // absent.
        initializer.addElement("versionELK", true)
        initializer.addElement("headersELK", true)
        descriptor = initializer
    }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        // The order must match the descriptor indices: 0 is versionELK and 1 is headersELK.
        val allFields = SIDNetwork.`$childSerializers`
        return arrayOf(
            ze.a_2.a(String.serializer()),
            ze.a_2.a(allFields[1])
        )
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SIDNetwork {
        val desc = descriptor
        val composite = decoder.b(desc)
        val allFields = SIDNetwork.`$childSerializers`
        var reading = true
        // Bit 1 records that versionELK was read and bit 2 that headersELK was read. For example,
        // only headers present gives flags = 2, which the constructor receives.
        var flags = 0
        var version: String? = null
        var headers: Map<String?, String?>? = null
        while (reading) {
            when (val index = composite.i(desc)) {
                -1 -> reading = false
                0 -> {
                    version = composite.u(desc, 0, String.serializer(), version) as String?
                    flags = flags or 1
                }

                1 -> {
                    headers =
                        composite.u(desc, 1, allFields[1], headers) as Map<String?, String?>?
                    flags = flags or 2
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.a(desc)
        return SIDNetwork(flags, version, headers, null)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SIDNetwork) {
        val desc = descriptor
        val output = encoder.b(desc)
        SIDNetwork.`write$Self`(value, output, desc)
        output.a(desc)
    }

    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
