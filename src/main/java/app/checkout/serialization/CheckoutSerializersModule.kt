/*
 * Implements the decoder lookups so that none of them ever yields a serializer. setDecoderOptions
 * does nothing, and the class, value and name lookups all return null, whatever arguments they
 * get.
 */
package app.checkout.serialization

import app.core.AbstractDecoder
import decoding.DecoderOptions
import maps.EmptyMap
import reflection.KClassRef
import serialization.ValueSerializer

class CheckoutSerializersModule : AbstractDecoder() {

    /**
     * Each field is initialized from the one before it, so all five hold the same EmptyMap object.
     */
    val primarySerializer: EmptyMap = EmptyMap
    val secondarySerializer: EmptyMap = primarySerializer
    val tertiarySerializer: EmptyMap = secondarySerializer
    val quaternarySerializer: EmptyMap = tertiarySerializer
    val quinarySerializer: EmptyMap = quaternarySerializer

    override fun setDecoderOptions(options: DecoderOptions) = Unit

    override fun <T : Any> findSerializer(kClass: KClassRef<T>, list: List<ValueSerializer<*>>): ValueSerializer<T>? = null

    override fun <T : Any> findSerializerForValue(baseClass: KClassRef<in T>, value: T): ValueSerializer<T>? {
        // Both paths return null.
        if (!baseClass.isInstance(value)) {
            return null
        }
        return null
    }

    override fun <T : Any> findSerializerByName(baseClass: KClassRef<in T>, name: String): ValueSerializer<T>? {
        return null
    }
}
