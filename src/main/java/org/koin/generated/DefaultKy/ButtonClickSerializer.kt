/*
 * Converts ButtonClick values to and from any kotlinx.serialization format as a structure of ten
 * string elements. The descriptor fixes each element's wire name and index. childSerializers gives
 * the matching element serializers. deserialize reads elements in whatever order the decoder
 * reports them and records which ones arrived in a bit mask. serialize writes them back, leaving
 * out elements that hold their default unless the format asks for defaults. The descriptor,
 * childSerializers, deserialize and serialize must agree on every index, so adding or moving a
 * field means changing all of them.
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ButtonClickSerializer : GeneratedSerializer<ButtonClick> {
	/**
	 * The index of each addElement call is its element index, and true marks the element as
	 * optional. The wire names auth_type and event_category differ from the property names
	 * authType and eventCategory that serialize reads.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.global.analytics.models.AnalyticModels.ButtonClick", this, 10).apply { 
		 addElement("sdkVersion", true) 
		addElement("clientId", true) 
		addElement("partnerName", true) 
		addElement("logUid", true) 
		addElement("authApp", true) 
		addElement("channel", true) 
		addElement("personalView", true) 
		addElement("auth_type", true) 
		addElement("event_category", true) 
		addElement("eventName", true) 
	}
	
	/**
	 * Each entry's position must match its descriptor index. Indices 0 to 8 accept null. Index 9
	 * is a plain non-null String serializer, matching decodeStringElement and encodeStringElement
	 * below.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf( 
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
	
	override  fun deserialize(decoder: Decoder): ButtonClick  {
		val descriptor = this.descriptor
		val compositeDecoder = decoder.beginStructure(descriptor) 
		
		var index: Int
		
		var local0: String?  = null 
		var local1: String?  = null 
		var local2: String?  = null 
		var local3: String?  = null 
		var local4: String?  = null 
		var local5: String?  = null 
		var local6: String?  = null 
		var local7: String?  = null 
		var local8: String?  = null 
		var local9: String?  = null 
		// Bit i is set when element i is read. For example, input holding only clientId and
		// eventName gives (1 shl 1) or (1 shl 9) = 514.
		var readFields = 0
		var completed = false
		loop@while (!completed) { 
			// decodeElementIndex returns -1 (DECODE_DONE) once the structure has no more elements.
			// Any index outside 0 to 9 throws UnknownFieldException.
			index = compositeDecoder.decodeElementIndex(descriptor)
			when (index) {
				 0 -> {
					// Passing local0 as the previous value lets the decoder see an earlier value
					// if the same key occurs twice.
					local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0) 
					 readFields = readFields or 1
				}
				 1 -> {
					local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1) 
					 readFields = readFields or (1 shl 1)
				}
				 2 -> {
					local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2) 
					 readFields = readFields or (1 shl 2)
				}
				 3 -> {
					local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3) 
					 readFields = readFields or (1 shl 3)
				}
				 4 -> {
					local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4) 
					 readFields = readFields or (1 shl 4)
				}
				 5 -> {
					local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), local5) 
					 readFields = readFields or (1 shl 5)
				}
				 6 -> {
					local6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6) 
					 readFields = readFields or (1 shl 6)
				}
				 7 -> {
					local7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7) 
					 readFields = readFields or (1 shl 7)
				}
				 8 -> {
					local8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8) 
					 readFields = readFields or (1 shl 8)
				}
				 9 -> {
					// If this element never arrives, local9 stays null when it is handed to the
					// constructor.
					local9 = compositeDecoder.decodeStringElement(descriptor, 9) 
					 readFields = readFields or (1 shl 9)
				}
				-1 -> completed = true
				else -> throw UnknownFieldException(index)
			}
		}
		
		compositeDecoder.endStructure(descriptor)
		// The mask is passed first with the ten values so the constructor can tell absent elements
		// from elements that were read. The trailing argument is null.
		return ButtonClick(readFields, local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, null) 
	}
	
	override  fun serialize(encoder: Encoder, value: ButtonClick): Unit  {
		val descriptor = this.descriptor
		val compositeEncoder = encoder.beginStructure(descriptor) 
		
		// An element is written when the format encodes defaults or when its value is not null.
		// With default encoding off, a null sdkVersion is left out of the output.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.sdkVersion != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.sdkVersion) 
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.clientId != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clientId) 
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.partnerName != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.partnerName) 
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.logUid != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.logUid) 
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.authApp != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.authApp) 
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.channel != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.channel) 
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.personalView != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.personalView) 
		}
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.authType != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.authType) 
		}
		// Element 8 has no default check, so it is always written, including as null.
		compositeEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.eventCategory) 
		// eventName is compared with its default literal rather than with null, so it is written
		// only when it differs or when defaults are encoded.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.eventName != "SID Login Button Click") { 
			compositeEncoder.encodeStringElement(descriptor, 9, value.eventName) 
		}
		compositeEncoder.endStructure(descriptor)
	}
	/**
	 * Delegates to the interface default.
	 */
	override  fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()	
}
