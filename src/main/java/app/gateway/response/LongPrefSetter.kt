/*
 * Writes one long under the given key with apply and returns Unit, without reporting whether the
 * write succeeded.
 */
package app.gateway.response

class LongPrefSetter(
    val key: String,
    val value: Long
) : Function0<Any?> {
    override fun invoke(): Any? {
        AppPreferences.preferences.edit().putLong(key, value).apply()
        return Unit
    }
}
