/*
 * Writes one boolean under the given key and returns Unit; the write goes through apply, so no
 * success flag comes back to the caller.
 */
package app.gateway.response

class BooleanPrefSetter(
    val key: String,
    val value: Boolean
) : Function0<Any?> {
    override fun invoke(): Any? {
        AppPreferences.preferences.edit().putBoolean(key, value).apply()
        return Unit
    }
}
