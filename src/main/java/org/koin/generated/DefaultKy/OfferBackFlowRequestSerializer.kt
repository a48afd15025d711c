/*
 * Reads and writes CommRequest as a structure with two required string fields, commId and rType.
 * The descriptor fixes the field names and their indices. deserialize loops over the decoded
 * indices, collecting the values and a bitmask of the fields that were seen, then passes both to
 * CommRequest's constructor. serialize opens a structure, lets CommRequest.write emit the fields
 * and closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object OfferBackFlowRequestSerializer : GeneratedSerializer<CommRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "sid.sdk.elk.data.models.requests.OfferBackFlowRequest",
        generatedSerializer = OfferBackFlowRequestSerializer,
        elementsCount = 2
    ).apply {
        // The order of these calls gives commId index 0 and rType index 1, which the branches in
        // deserialize and childSerializers rely on.
        addElement(name = "commId", isOptional = false)
        addElement(name = "rType", isOptional = false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        super.typeParametersSerializers()

    /**
     * One serializer per element, in descriptor order: both fields are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer()
        )

    override fun deserialize(
        decoder: Decoder
    ): CommRequest {
        // Bit 1 marks commId as read and bit 2 marks rType. For example, input holding only rType
        // ends with set = 2, which the constructor receives as seen1.
        var set: Int = 0
        var commId: String? = null
        var rType: String? = null
        val reader: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var shouldRead = true
        while (shouldRead) {
            // -1 means no elements remain. Any index other than 0 or 1 throws
            // UnknownFieldException.
            val index = reader.decodeElementIndex(descriptor = descriptor)
            when (index) {
                -1 -> shouldRead = false

                0 -> {
                    commId = reader.decodeStringElement(
                        descriptor = descriptor,
                        index = 0
                    )
                    set = set or 1
                }

                1 -> {
                    rType = reader.decodeStringElement(
                        descriptor = descriptor,
                        index = 1
                    )
                    set = set or 2
                }

                else -> throw UnknownFieldException(
                    index
                )
            }
        }
        // Called once the loop has ended, so the decoder can close the structure it opened.
        reader.endStructure(descriptor = descriptor)
        return CommRequest(
            seen1 = set,
            commId = commId,
            rType = rType
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: CommRequest
    ) {
        val writer = encoder.beginStructure(descriptor = descriptor)
        CommRequest.write(
            self = value,
            writer = writer,
            serialDesc = descriptor
        )
        writer.endStructure(descriptor = descriptor)
    }
}
