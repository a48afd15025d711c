package org.koin.generated.DefaultKy

import sid.sdk.global.models.SIDNetwork

object SIDNetworkSerializer : Ce.D_2<SIDNetwork> {
    override val descriptor: Ae.f_2

    init {
        val initializer = Ce.g0_2(
            "sid.sdk.global.models.SIDNetwork",
            this,
            2
        )
        // Both elements are registered with true, and deserialize accepts either field being
        // absent.
        initializer.j("versionELK", true)
        initializer.j("headersELK", true)
        descriptor = initializer
    }

    override fun childSerializers(): Array<ye.a_2<*>> {
        // The order must match the descriptor indices: 0 is versionELK and 1 is headersELK.
        val allFields = SIDNetwork.`$childSerializers`
        return arrayOf(
            ze.a_2.a(Ce.s0_2.a),
            ze.a_2.a(allFields[1])
        )
    }

    override fun deserialize(decoder: Be.c_2): SIDNetwork {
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
                    version = composite.u(desc, 0, Ce.s0_2.a, version) as String?
                    flags = flags or 1
                }

                1 -> {
                    headers =
                        composite.u(desc, 1, allFields[1], headers) as Map<String?, String?>?
                    flags = flags or 2
                }

                else -> throw ye.f_2(index)
            }
        }
        composite.a(desc)
        return SIDNetwork(flags, version, headers, null)
    }

    override fun serialize(encoder: Be.d_2, value: SIDNetwork) {
        val desc = descriptor
        val output = encoder.b(desc)
        SIDNetwork.`write$Self`(value, output, desc)
        output.a(desc)
    }

    override fun typeParametersSerializers(): Array<ye.a_2<*>> = Ce.h0_2.a
}
