/*
 * Formats a Number's low byte as two lowercase hex digits. For example, 300 gives "2c".
 */
package org.koin.generated.DefaultKy

object HexByteFormatter : Function1<Any?, String> {
    override fun invoke(bytes: Any?): String {
        return String.format("%02x", (bytes as Number).toByte())
    }
}
