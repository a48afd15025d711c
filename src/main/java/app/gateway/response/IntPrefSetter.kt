/*
 * Writes one int under the given key with apply and returns Unit, without reporting whether the
 * write succeeded.
 */
package app.gateway.response

class IntPrefSetter(
    val key: String,
    val value: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        AppPreferences.preferences.edit().putInt(key, value).apply()
        return Unit
    }
}
