/*
 * Writes one string under the given key with apply and returns Unit, so the caller never learns
 * whether the write succeeded.
 */
package app.gateway.response

class StringPrefSetter(
    val key: String,
    val value: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        AppPreferences.preferences.edit().putString(key, value).apply()
        return Unit
    }
}
