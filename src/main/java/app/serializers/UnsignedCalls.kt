@file:JvmName("UnsignedCalls")

package app.serializers

// Java forwarders for kotlin.UByte and kotlin.UInt, used by UByteSerializer and UIntSerializer: the boxing
// and the raw bits of a value class are not callable from Java. The bits pass unchanged both ways.

fun boxUByte(value: Byte): Any = value.toUByte()

fun uByteBits(value: Any): Byte = (value as UByte).toByte()

fun boxUInt(value: Int): Any = value.toUInt()

fun uIntBits(value: Any): Int = (value as UInt).toInt()
