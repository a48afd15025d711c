/*
 * Converts Offers to and from a structure with one optional element, offers, a nullable list. The
 * element serializer is taken from Offers.childSerializers, so this serializer and the class must
 * agree on index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object OffersSerializer : GeneratedSerializer<Offers> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("sid.sdk.ui.models.root.Offers", this, 1).apply { 
		 addElement("offers", true) 
	}
	
	/**
	 * The unchecked cast holds only while Offers.childSerializers[0] serializes a List.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf( 
		 (Offers.childSerializers[0] as KSerializer<List<*>>).nullable, 
	)
	
	@Suppress("UNCHECKED_CAST")
	override  fun deserialize(decoder: Decoder): Offers  {
		val descriptor = this.descriptor
		val compositeDecoder = decoder.beginStructure(descriptor) 
		// The same array is read here and in serialize, so both directions use one list
		// serializer.
		val serializers = Offers.childSerializers
		
		var index: Int
		
		var local0: List<*>?  = null 
		var readFields = 0
		var completed = false
		loop@while (!completed) { 
			index = compositeDecoder.decodeElementIndex(descriptor)
			when (index) {
				 0 -> {
					// The loop ends at -1. Any other index throws. Bit 0 of readFields records
					// whether offers was present.
					local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<*>>, local0) 
					 readFields = readFields or 1
				}
				-1 -> completed = true
				else -> throw UnknownFieldException(index)
			}
		}
		
		compositeDecoder.endStructure(descriptor)
		return Offers(readFields, local0) 
	}
	
	@Suppress("UNCHECKED_CAST")
	override  fun serialize(encoder: Encoder, value: Offers): Unit  {
		val descriptor = this.descriptor
		val compositeEncoder = encoder.beginStructure(descriptor) 
		val serializers = Offers.childSerializers
		
		// A null offers list is omitted unless the format encodes defaults.
		if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.offers != null) { 
			compositeEncoder.encodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<*>>, value.offers) 
		}
		compositeEncoder.endStructure(descriptor)
	}
	override  fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()	
}
