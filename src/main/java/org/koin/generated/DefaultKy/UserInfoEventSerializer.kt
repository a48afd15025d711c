/*
 * Converts UserInfoEvent to and from kotlinx.serialization formats as a structure of fifteen
 * String elements. The descriptor sets their indices, and childSerializers, deserialize and
 * serialize share them. Elements 0, 1, 2 and 14 are plain strings, and 3 through 13 are nullable.
 * Reading loops over the element indices the decoder reports, in any order. It stores each value,
 * sets bit 1 shl index in a mask, and passes the mask with all fields to the UserInfoEvent
 * constructor. Writing always emits the first three elements and element 13. It skips the rest
 * when they hold null, or for element 14 a fixed default string, unless the format asks for
 * defaults.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object UserInfoEventSerializer : GeneratedSerializer<UserInfoEvent> {
			/**
			 * Wire names are listed in index order; only event_type is added with false, so it is
			 * the one element not marked optional.
			 */
			private val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.UserInfoEvent", this,15).apply {
			  addElement("auth_type", true)
				addElement("type_front", true)
				addElement("event_type", false)
				addElement("channel", true)
				addElement("logUid", true)
				addElement("partnerName", true)
				addElement("sdkVersion", true)
				addElement("clientId", true)
				addElement("widget_content", true)
				addElement("widget_name", true)
				addElement("widget_type", true)
				addElement("avatar", true)
				addElement("element_name", true)
				addElement("event_category", true)
				addElement("eventName", true)
			}
    /**
     * Order must match the element indices: non-null String for 0, 1, 2 and 14, and nullable
     * String for 3 to 13.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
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
String.serializer().nullable,
String.serializer()
      )
    override fun deserialize(decoder: Decoder): UserInfoEvent {
      val descriptor = UserInfoEventSerializer.serialDescriptor
      var struct: CompositeDecoder = decoder.beginStructure(descriptor)
      // Every field starts null, so an element the input omits reaches the constructor as null
      // with its mask bit clear.
      var authType: String? = null
      var typeFront: String? = null
			var eventType: String? = null
			var channel: String? = null
			var logUid: String? = null
			var partnerName: String? = null
			var sdkVersion: String? = null
			var clientId: String? = null
			var widgetContent: String? = null
			var widgetName: String? = null
			var widgetType: String? = null
			var avatar: String? = null
			var elementName: String? = null
			var eventCategory: String? = null
			var eventName: String? = null
      // Bit mask of the elements that were read, handed to the constructor
      var seen = 0
      var endProcessed = false
      while (!endProcessed) {
      // Index -1 ends the loop, and any index above 14 throws UnknownFieldException; a repeated
      // index decodes again and sets the same bit.
      when (val index = struct.decodeElementIndex(descriptor)) {
        -1 -> endProcessed = true
				// Bit i marks index i, so input with only event_type and channel gives seen = 0x4
				// or 0x8 = 0xC.
				0 -> {authType = struct.decodeStringElement(descriptor, 0); seen = seen or 0x1}
				1 -> {typeFront = struct.decodeStringElement(descriptor, 1); seen = seen or 0x2}
				2 -> {eventType = struct.decodeStringElement(descriptor, 2); seen = seen or 0x4}
				// Nullable elements pass the current value to the decoder as the previous value.
				3 -> {channel = struct.decodeNullableSerializableElement(descriptor, 3, String.serializer(), channel); seen = seen or 0x8}
				4 -> {logUid = struct.decodeNullableSerializableElement(descriptor, 4, String.serializer(), logUid); seen = seen or 0x10}
				5 -> {partnerName = struct.decodeNullableSerializableElement(descriptor, 5, String.serializer(), partnerName); seen = seen or 0x20}
				6 -> {sdkVersion = struct.decodeNullableSerializableElement(descriptor, 6, String.serializer(), sdkVersion); seen = seen or 0x40}
				7 -> {clientId = struct.decodeNullableSerializableElement(descriptor, 7, String.serializer(), clientId); seen = seen or 0x80}
				8 -> {widgetContent = struct.decodeNullableSerializableElement(descriptor, 8, String.serializer(), widgetContent); seen = seen or 0x100}
				9 -> {widgetName = struct.decodeNullableSerializableElement(descriptor, 9, String.serializer(), widgetName); seen = seen or 0x200}
				10 -> {widgetType = struct.decodeNullableSerializableElement(descriptor, 10, String.serializer(), widgetType); seen = seen or 0x400}
				11 -> {avatar = struct.decodeNullableSerializableElement(descriptor, 11, String.serializer(), avatar); seen = seen or 0x800}
				12 -> {elementName = struct.decodeNullableSerializableElement(descriptor, 12, String.serializer(), elementName); seen = seen or 0x1000}
				13 -> {eventCategory = struct.decodeNullableSerializableElement(descriptor, 13, String.serializer(), eventCategory); seen = seen or 0x2000}
				14 -> {eventName = struct.decodeStringElement(descriptor, 14); seen = seen or 0x4000}
        else -> throw UnknownFieldException(index)
            }
    			}
      // endStructure runs only after the decoder has reported -1.
      struct.endStructure(descriptor)
      // Argument order follows the element indices, with the mask first.
      return UserInfoEvent(seen, authType, typeFront, eventType, channel, logUid, partnerName, sdkVersion, clientId, widgetContent, widgetName, widgetType, avatar, elementName, eventCategory, eventName)
  }

  override val descriptor: SerialDescriptor get() = serialDescriptor

  /**
   * Encoder calls run in index order, 0 through 14, inside one beginStructure and endStructure
   * pair.
   */
  override fun serialize(encoder: Encoder, value: UserInfoEvent) {
      val event = value as UserInfoEvent
      val descriptor = UserInfoEventSerializer.serialDescriptor
      var struct: CompositeEncoder = encoder.beginStructure(descriptor)
      // Indices 0, 1 and 2 are written every time, with no default check.
      struct.encodeStringElement(descriptor, 0, event.authType)
				struct.encodeStringElement(descriptor, 1, event.typeFront)
				struct.encodeStringElement(descriptor, 2, event.eventType)
			  // shouldEncodeElementDefault asks the format whether defaults should be written;
			  // when it says no, a null value at indices 3 to 12 is left out of the output.
			  if (struct.shouldEncodeElementDefault(descriptor, 3) || event.channel != null) {
        struct.encodeNullableSerializableElement(descriptor, 3, String.serializer(), event.channel)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 4) || event.logUid != null) {
        struct.encodeNullableSerializableElement(descriptor, 4, String.serializer(), event.logUid)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 5) || event.partnerName != null) {
        struct.encodeNullableSerializableElement(descriptor, 5, String.serializer(), event.partnerName)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 6) || event.sdkVersion != null) {
        struct.encodeNullableSerializableElement(descriptor, 6, String.serializer(), event.sdkVersion)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 7) || event.clientId != null) {
        struct.encodeNullableSerializableElement(descriptor, 7, String.serializer(), event.clientId)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 8) || event.widgetContent != null) {
        struct.encodeNullableSerializableElement(descriptor, 8, String.serializer(), event.widgetContent)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 9) || event.widgetName != null) {
        struct.encodeNullableSerializableElement(descriptor, 9, String.serializer(), event.widgetName)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 10) || event.widgetType != null) {
        struct.encodeNullableSerializableElement(descriptor, 10, String.serializer(), event.widgetType)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 11) || event.avatar != null) {
        struct.encodeNullableSerializableElement(descriptor, 11, String.serializer(), event.avatar)
			  }
			  if (struct.shouldEncodeElementDefault(descriptor, 12) || event.elementName != null) {
        struct.encodeNullableSerializableElement(descriptor, 12, String.serializer(), event.elementName)
			  }
        // Element 13 is written even when eventCategory is null.
        struct.encodeNullableSerializableElement(descriptor, 13, String.serializer(), event.eventCategory)
			  // eventName is left out when it equals this fixed string, unless the format writes
			  // defaults; any other value is written.
			  if (struct.shouldEncodeElementDefault(descriptor, 14) || event.eventName != "SID_ELK_UserInfo widget") {
        struct.encodeStringElement(descriptor, 14, event.eventName)
			  }
      struct.endStructure(descriptor)
    }

    /**
     * There are no type parameters, so no serializers are returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
		}
