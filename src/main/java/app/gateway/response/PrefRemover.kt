/*
 * Removes the given key through an editor and applies the change. It returns Unit whether or not
 * the key was present.
 */
package app.gateway.response

class PrefRemover(
    val key: String
) : Function0<Any?> {
    override fun invoke(): Any? {
        val editor = AppPreferences.preferences.edit()
        editor.remove(key)
        editor.apply()
        return Unit
    }
}
