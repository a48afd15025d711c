/*
 * Converts ButtonBlocked analytics events to and from kotlinx.serialization formats under fixed
 * serial names, with all six elements marked optional. deserialize reads whatever elements the
 * decoder reports, in any order, records each read in a bitmask and hands the values plus the mask
 * to ButtonBlocked's constructor. serialize writes them back, skipping null strings and the
 * default event name unless the encoder asks for defaults. Element indices must stay aligned
 * across the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * A generated serializer of the [ButtonBlockedData] class.
 */
public object ButtonBlockedSerializer : GeneratedSerializer<ButtonBlocked> {
  /**
   * The order of elements fixes the indices 0 to 5 used below; the true flag marks each element
   * optional, so input may omit any of them.
   */
  public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.ButtonBlocked", this, 6).apply {
    addElement("reason", true)
    addElement("sdkVersion", true)
    addElement("clientId", true)
    addElement("partnerName", true)
    addElement("event_category", true)
    addElement("eventName", true)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    // One serializer per index: the first five are nullable strings and index 5 is a non-null
    // string.
    return arrayOf<KSerializer<*>>(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer())
  }

  public override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
  }

  public override fun deserialize(decoder: Decoder): ButtonBlocked {
    val `input`: CompositeDecoder = decoder.beginStructure(descriptor)
    var assembler: String? = null
    var declaredStatements: String? = null
    var x: String? = null
    var y: String? = null
    var z: String? = null
    var isOverridden: String? = null
    // Bit i is set when element i is read, so the mask shows exactly which elements were present
    // in the input.
    var seenFields: Int = 0
    var index: Int
    
    while (true) {
      // -1 is the decoder's end-of-structure signal; a repeated index is decoded again and
      // replaces the earlier value.
      index = `input`.decodeElementIndex(descriptor)
      when(index) {
        -1 -> break
        
        0 -> {
          assembler = `input`.decodeNullableSerializableElement(descriptor, 0, String.serializer(), assembler)
          seenFields = seenFields or 1
        }
        
        1 -> {
          declaredStatements = `input`.decodeNullableSerializableElement(descriptor, 1, String.serializer(), declaredStatements)
          seenFields = seenFields or 2
        }
        
        2 -> {
          x = `input`.decodeNullableSerializableElement(descriptor, 2, String.serializer(), x)
          seenFields = seenFields or 4
        }
        
        3 -> {
          y = `input`.decodeNullableSerializableElement(descriptor, 3, String.serializer(), y)
          seenFields = seenFields or 8
        }
        
        4 -> {
          z = `input`.decodeNullableSerializableElement(descriptor, 4, String.serializer(), z)
          seenFields = seenFields or 16
        }
        
        5 -> {
          // This is the only element decoded without the nullable wrapper, matching its non-null
          // String serializer.
          isOverridden = `input`.decodeStringElement(descriptor, 5)
          seenFields = seenFields or 32
        }
        
        else -> throw UnknownFieldException(index)
      }
    }
    `input`.endStructure(descriptor)
    // Unread elements are passed as null, and seenFields records which ones were actually read;
    // for example, input with only reason and eventName gives 1 or 32 = 33.
    return ButtonBlocked(seenFields, assembler, declaredStatements, x, y, z, isOverridden, null)
  }

  public override fun serialize(encoder: Encoder, `value`: ButtonBlocked) {
    val tmp: CompositeEncoder = encoder.beginStructure(descriptor)
    // Elements 0 to 3 are written only when they are non-null or when the encoder is configured to
    // encode default values.
    if (tmp.shouldEncodeElementDefault(descriptor, 0) || `value`.reason != null) {
      tmp.encodeNullableSerializableElement(descriptor, 0, String.serializer(), `value`.reason)
    }
    if (tmp.shouldEncodeElementDefault(descriptor, 1) || `value`.sdkVersion != null) {
      tmp.encodeNullableSerializableElement(descriptor, 1, String.serializer(), `value`.sdkVersion)
    }
    if (tmp.shouldEncodeElementDefault(descriptor, 2) || `value`.clientId != null) {
      tmp.encodeNullableSerializableElement(descriptor, 2, String.serializer(), `value`.clientId)
    }
    if (tmp.shouldEncodeElementDefault(descriptor, 3) || `value`.partnerName != null) {
      tmp.encodeNullableSerializableElement(descriptor, 3, String.serializer(), `value`.partnerName)
    }
    // event_category is written unconditionally, even when null.
    tmp.encodeNullableSerializableElement(descriptor, 4, String.serializer(), `value`.eventCategory)
    // eventName is left out when it equals the default text, unless defaults are requested, so the
    // output carries it only when it differs from that text.
    if (tmp.shouldEncodeElementDefault(descriptor, 5) || `value`.eventName != "SID Login Blocked") {
      tmp.encodeStringElement(descriptor, 5, `value`.eventName)
    }
    tmp.endStructure(descriptor)
  }
}
