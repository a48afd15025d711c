/*
 * Reads and writes SIDFonts as a structure with two optional nullable Int fields, semiBoldResID
 * and mediumResID. deserialize loops over whatever elements the input presents, in any order, and
 * records which ones appeared in a bit mask. It then passes that mask to the SIDFonts constructor.
 * serialize hands field writing to SIDFonts' own write$Self between the begin and end structure
 * calls. The Suppress annotation turns off visibility errors so the file can reach members that
 * would otherwise be hidden from it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import sid.sdk.global.models.SIDFonts

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SIDFontsSerializer : GeneratedSerializer<SIDFonts> {
    /**
     * The true flag marks each element as optional, so input without that key is not an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.models.SIDFonts", this, 2).apply {
        addElement("semiBoldResID", true)
        addElement("mediumResID", true)
    }

    /**
     * Order must match the element indices 0 and 1 declared above; both fields accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer().nullable, Int.serializer().nullable)

    override fun deserialize(decoder: Decoder): SIDFonts {
        val descriptor = descriptor
        val struct = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var seen = 0
        var semiBoldResID = null as Int?
        var mediumResID = null as Int?
        var flag = true
        while (flag) {
            // A return of -1 means the structure has no more elements, and any index other than 0
            // or 1 raises UnknownFieldException.
            when (val index = struct.decodeElementIndex(descriptor)) {
                -1 -> flag = false
                0 -> {
                    // The current value is passed in, so a repeated key is decoded again over the
                    // earlier result.
                    semiBoldResID = struct.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), semiBoldResID)
                    seen = seen or 1
                }
                1 -> {
                    mediumResID = struct.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), mediumResID)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // The mask records presence: only mediumResID present gives 2, both present gives 3,
        // neither gives 0. This lets SIDFonts tell fields that were absent apart from fields that
        // were explicitly null.
        return SIDFonts(seen, semiBoldResID, mediumResID, null)
    }

    override fun serialize(encoder: Encoder, value: SIDFonts) {
        val descriptor = descriptor
        val struct = encoder.beginStructure(descriptor)
        SIDFonts.`write$Self`(value, struct, descriptor)
        struct.endStructure(descriptor)
    }
}
