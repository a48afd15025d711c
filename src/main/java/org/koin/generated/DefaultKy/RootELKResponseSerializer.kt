/*
 * A kotlinx.serialization serializer for RootELKResponse with two optional, nullable elements,
 * "property" and "sections". The descriptor fixes their element indexes 0 and 1, which deserialize
 * and serialize both use. Index 0 is handled by PartnerPropertySerializer, while index 1 reuses
 * the child serializer from RootELKResponse's own generated serializer. Decoding reads elements in
 * whatever order the format gives them and then calls the constructor. Encoding writes each
 * element only when it is non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

public object RootELKResponseSerializer : GeneratedSerializer<org.koin.generated.DefaultKy.RootELKResponse> {
    /**
     * Both elements are marked optional, so input that lacks either key decodes without error. The
     * serial name here is the type name that formats see for this structure.
     */
    override val descriptor: SerialDescriptor = run {
        val elementsCount = 2
        PluginGeneratedSerialDescriptor(
            serialName = "sid.sdk.ui.models.root.RootELKResponse",
            generatedSerializer = this,
            elementsCount = elementsCount
        ).apply {
            addElement("property", isOptional = true)
            addElement("sections", isOptional = true)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = (RootELKResponse.serializer() as GeneratedSerializer<*>).childSerializers().let {
        // Index 0 always uses PartnerPropertySerializer. Index 1 reuses the serializer from
        // RootELKResponse's generated serializer's childSerializers, made nullable.
        arrayOf(
            PartnerPropertySerializer.nullable, (it[1] as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): org.koin.generated.DefaultKy.RootELKResponse {
        val componentOutput = decoder.beginStructure(descriptor)
        // The generated serializer's child array is looked up on each call, and only its entry at
        // index 1 is used here, for the sections list.
        val childSerializersArray = (RootELKResponse.serializer() as GeneratedSerializer<*>).childSerializers()
        // Bit 0 marks "property" as read and bit 1 marks "sections". For example, input with only
        // sections gives mask 0x2. An absent field stays null, which is also the constructor's default.
        var mask = 0
        var index = 0
        var loop = true
        var fieldProps: org.koin.generated.DefaultKy.PartnerProperty2? = null
        var fieldSections: List<org.koin.generated.DefaultKy.ScreenSection>? = null

        while (loop) {
            // decodeElementIndex returns the index of the next element present in the input, or -1
            // once the structure is exhausted. Any other value means the descriptor does not know
            // that element.
            index = componentOutput.decodeElementIndex(descriptor)
            when(index) {
                0 -> { fieldProps = componentOutput.decodeNullableSerializableElement(descriptor, 0, PartnerPropertySerializer, fieldProps); mask = mask or 0x00000001 }
                1 -> { fieldSections = componentOutput.decodeNullableSerializableElement(descriptor, 1, childSerializersArray[1] as KSerializer<List<org.koin.generated.DefaultKy.ScreenSection>>, fieldSections); mask = mask or 0x00000002 }
                -1 -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }

        // The structure is closed before the object is built, so the decoder finishes consuming
        // the input first.
        componentOutput.endStructure(descriptor)
        return RootELKResponse(fieldProps, fieldSections)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: org.koin.generated.DefaultKy.RootELKResponse) {
        val componentOutput = encoder.beginStructure(descriptor)
        val childSerializersArray = (RootELKResponse.serializer() as GeneratedSerializer<*>).childSerializers()

        // A null field is skipped unless the format asks to encode defaults. For example, JSON
        // configured with encodeDefaults = true writes "property": null.
        if (componentOutput.shouldEncodeElementDefault(descriptor, 0) || value.partnerProperty != null) componentOutput.encodeNullableSerializableElement(descriptor, 0, PartnerPropertySerializer, value.partnerProperty)
        if (componentOutput.shouldEncodeElementDefault(descriptor, 1) || value.sections != null) componentOutput.encodeNullableSerializableElement(descriptor, 1, childSerializersArray[1] as KSerializer<List<org.koin.generated.DefaultKy.ScreenSection>>, value.sections)
        componentOutput.endStructure(descriptor)
    }

    /**
     * RootELKResponse has no type parameters, so the array is empty.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}
