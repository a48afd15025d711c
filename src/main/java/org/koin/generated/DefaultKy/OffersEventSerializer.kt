/*
 * Converts OffersEvent values to and from any kotlinx.serialization format by describing a
 * fourteen-element structure and walking it element by element. The descriptor fixes each
 * element's serial name, index and optionality, and childSerializers gives the matching element
 * serializers in the same index order. deserialize reads indices until the decoder signals the
 * end, collecting values and a presence mask. serialize writes elements in index order and leaves
 * out most nullable fields when they are null, unless the format asks for defaults. A change to an
 * element's position has to be made in all four places at once, because only the numeric index
 * ties them together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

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

@OptIn(InternalSerializationApi::class)
object OffersEventSerializer : GeneratedSerializer<OffersEvent> {
  /**
   * The serial name given here is the one formats see for this type, and 14 is the element count
   * that the addElement calls below must reach; the second addElement argument marks an element as
   * optional, which lets decoding succeed when it is absent.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.OffersEvent", this, 14).apply { 
    

    // event_type is the only element declared non-optional; every other element, including
    // eventName, may be missing from the input.
    addElement("event_type",false)
    
    addElement("auth_type",true)
    
    addElement("type_front",true)
    
    addElement("channel",true)
    
    addElement("clientId",true)
    
    addElement("logUid",true)
    
    addElement("sdkVersion",true)
    
    addElement("partnerName",true)
    
    addElement("event_category",true)
    
    addElement("widget_type",true)
    
    addElement("widget_name",true)
    
    addElement("side",true)
    
    addElement("value",true)
    
    addElement("eventName",true)
  }

  /**
   * Index order must match the descriptor: positions 0 to 2 and 13 are plain strings, while
   * positions 3 to 12 accept null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer()
  )

  override fun deserialize(decoder: Decoder): OffersEvent {
    val descriptor = `descriptor`
    // Bit i is set when element i was read, so input holding only event_type and channel leaves
    // the mask at 1 or 8 = 9; the mask is handed to the OffersEvent constructor together with the
    // values.
    var bitMask0: Int = 0
    var `eventType_field`: String? = null
    var `authType_field`: String? = null
    var `typeFront_field`: String? = null
    var `channel_field`: String? = null
    var `clientId_field`: String? = null
    var `logUid_field`: String? = null
    var `sdkVersion_field`: String? = null
    var `partnerName_field`: String? = null
    var `eventCategory_field`: String? = null
    var `widgetType_field`: String? = null
    var `widgetName_field`: String? = null
    var `side_field`: String? = null
    var `value_field`: String? = null
    var `eventName_field`: String? = null
    val reader = decoder.beginStructure(descriptor)
    var keepReading = true
    while(keepReading) {
      // The decoder returns -1 once the structure has no more elements; any index outside 0 to 13
      // is rejected with UnknownFieldException rather than skipped.
      val index = reader.decodeElementIndex(descriptor)
      when(index) {
        -1 -> keepReading = false
        0 -> {
          `eventType_field` = reader.decodeStringElement(descriptor, 0)
          bitMask0 = bitMask0 or 1
        }
        1 -> {
          `authType_field` = reader.decodeStringElement(descriptor, 1)
          bitMask0 = bitMask0 or 2
        }
        2 -> {
          `typeFront_field` = reader.decodeStringElement(descriptor, 2)
          bitMask0 = bitMask0 or 4
        }
        3 -> {
          // The current value is passed as the old value so that a format decoding the same key
          // twice can merge or overwrite it.
          `channel_field` = reader.decodeNullableSerializableElement(descriptor, 3, String.serializer(), `channel_field`)
          bitMask0 = bitMask0 or 8
        }
        4 -> {
          `clientId_field` = reader.decodeNullableSerializableElement(descriptor, 4, String.serializer(), `clientId_field`)
          bitMask0 = bitMask0 or 16
        }
        5 -> {
          `logUid_field` = reader.decodeNullableSerializableElement(descriptor, 5, String.serializer(), `logUid_field`)
          bitMask0 = bitMask0 or 32
        }
        6 -> {
          `sdkVersion_field` = reader.decodeNullableSerializableElement(descriptor, 6, String.serializer(), `sdkVersion_field`)
          bitMask0 = bitMask0 or 64
        }
        7 -> {
          `partnerName_field` = reader.decodeNullableSerializableElement(descriptor, 7, String.serializer(), `partnerName_field`)
          bitMask0 = bitMask0 or 128
        }
        8 -> {
          `eventCategory_field` = reader.decodeNullableSerializableElement(descriptor, 8, String.serializer(), `eventCategory_field`)
          bitMask0 = bitMask0 or 256
        }
        9 -> {
          `widgetType_field` = reader.decodeNullableSerializableElement(descriptor, 9, String.serializer(), `widgetType_field`)
          bitMask0 = bitMask0 or 512
        }
        10 -> {
          `widgetName_field` = reader.decodeNullableSerializableElement(descriptor, 10, String.serializer(), `widgetName_field`)
          bitMask0 = bitMask0 or 1024
        }
        11 -> {
          `side_field` = reader.decodeNullableSerializableElement(descriptor, 11, String.serializer(), `side_field`)
          bitMask0 = bitMask0 or 2048
        }
        12 -> {
          `value_field` = reader.decodeNullableSerializableElement(descriptor, 12, String.serializer(), `value_field`)
          bitMask0 = bitMask0 or 4096
        }
        13 -> {
          `eventName_field` = reader.decodeStringElement(descriptor, 13)
          bitMask0 = bitMask0 or 8192
        }
        else -> throw UnknownFieldException(index)
      }
    }
    // endStructure runs only after the loop has consumed every element, letting the decoder close
    // the structure before the object is built.
    reader.endStructure(descriptor)
    return OffersEvent(
      bitMask0,
      `eventType_field`,
      `authType_field`,
      `typeFront_field`,
      `channel_field`,
      `clientId_field`,
      `logUid_field`,
      `sdkVersion_field`,
      `partnerName_field`,
      `eventCategory_field`,
      `widgetType_field`,
      `widgetName_field`,
      `side_field`,
      `value_field`,
      `eventName_field`
    )
  }

  /**
   * Elements are written in index order; the first three strings are always written, and
   * eventCategory at index 8 is written even when null, while the other nullable elements are
   * written only under the condition shown at each call.
   */
  override fun serialize(encoder: Encoder, value: OffersEvent) {
    val descriptor = `descriptor`
    val target = value
    val writer = encoder.beginStructure(descriptor)
    // Property: OffersEvent#eventType
      writer.encodeStringElement(descriptor, 0, target.eventType)
    
    // Property: OffersEvent#authType
      writer.encodeStringElement(descriptor, 1, target.authType)
    
    // Property: OffersEvent#typeFront
      writer.encodeStringElement(descriptor, 2, target.typeFront)
    
    // Property: OffersEvent#channel
      if(writer.shouldEncodeElementDefault(descriptor, 3) || target.channel != null) {
        // The element is emitted when it is non-null or when the encoder is configured to write
        // default values, so a null channel normally produces no output.
        writer.encodeNullableSerializableElement(descriptor, 3, String.serializer(), target.channel)
      }
    
    // Property: OffersEvent#clientId
      if(writer.shouldEncodeElementDefault(descriptor, 4) || target.clientId != null) {
        writer.encodeNullableSerializableElement(descriptor, 4, String.serializer(), target.clientId)
      }
    
    // Property: OffersEvent#logUid
      if(writer.shouldEncodeElementDefault(descriptor, 5) || target.logUid != null) {
        writer.encodeNullableSerializableElement(descriptor, 5, String.serializer(), target.logUid)
      }
    
    // Property: OffersEvent#sdkVersion
      if(writer.shouldEncodeElementDefault(descriptor, 6) || target.sdkVersion != null) {
        writer.encodeNullableSerializableElement(descriptor, 6, String.serializer(), target.sdkVersion)
      }
    
    // Property: OffersEvent#partnerName
      if(writer.shouldEncodeElementDefault(descriptor, 7) || target.partnerName != null) {
        writer.encodeNullableSerializableElement(descriptor, 7, String.serializer(), target.partnerName)
      }
    
    // Property: OffersEvent#eventCategory
      writer.encodeNullableSerializableElement(descriptor, 8, String.serializer(), target.eventCategory)
    
    // Property: OffersEvent#widgetType
      if(writer.shouldEncodeElementDefault(descriptor, 9) || target.widgetType != null) {
        writer.encodeNullableSerializableElement(descriptor, 9, String.serializer(), target.widgetType)
      }
    
    // Property: OffersEvent#widgetName
      if(writer.shouldEncodeElementDefault(descriptor, 10) || target.widgetName != null) {
        writer.encodeNullableSerializableElement(descriptor, 10, String.serializer(), target.widgetName)
      }
    
    // Property: OffersEvent#side
      if(writer.shouldEncodeElementDefault(descriptor, 11) || target.side != null) {
        writer.encodeNullableSerializableElement(descriptor, 11, String.serializer(), target.side)
      }
    
    // Property: OffersEvent#value
      if(writer.shouldEncodeElementDefault(descriptor, 12) || target.value != null) {
        writer.encodeNullableSerializableElement(descriptor, 12, String.serializer(), target.value)
      }
    
    // Property: OffersEvent#eventName
      if(writer.shouldEncodeElementDefault(descriptor, 13) || target.eventName != "SID_ELK_Offer widget") {
        // eventName is omitted when it equals the literal compared above, unless defaults are
        // encoded; such output decodes with bit 8192 unset.
        writer.encodeStringElement(descriptor, 13, target.eventName)
      }
    
    // Closing the structure is required for the encoder to finish the object it opened with
    // beginStructure.
    writer.endStructure(descriptor)
  }

  /**
   * OffersEvent has no type parameters, so the interface's default implementation is kept.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> =
      super.typeParametersSerializers()
}
