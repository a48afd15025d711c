package app.di

import android.content.Context
import config.SecureStringSource
import crypto.EncryptedPreferences
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads strings from an encrypted source. Each value found is cached, so later lookups of the same key
 * skip the source.
 */
class SecurityResourcesReader(context: Context, file: String) : SecureStringSource {
    var cache: MutableMap<String, String>? = null
    var source: EncryptedPreferences? = null

    init {
        cache = ConcurrentHashMap()
    }

    /**
     * After clear(), getString throws, because both fields are read with !!.
     */
    fun clear() {
        cache = null
        source = null
    }

    override fun getString(key: String, defVal: String): String? {
        // Only non-null values are cached, so a missing key goes back to the source on every call.
        return cache!![key] ?: run {
            val decrypted = source!!.reader.get(key)
            decrypted?.also {
                cache!![key] = it
            }
        }
    }

    override fun toString(): String = "SecurityResourcesReader{mKey=, encrypt=true}"

    init {
        source = EncryptedPreferences(context, file)
    }
}
