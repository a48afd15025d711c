package jsonapi.model

import com.squareup.moshi.Moshi

/**
 * Non-standard meta information of a document, a resource or a relationship, kept as its JSON members.
 */
class Meta(val members: Map<String, Any?> = emptyMap()) {
    /** Reads the members into [type] through [moshi]'s adapter. */
    fun <T> map(type: Class<T>, moshi: Moshi): T? = moshi.adapter(type).fromJsonValue(members)

    // The names the repositories and mappers call the same reading and the same members by.
    fun <T> parseAs(type: Class<T>, moshi: Moshi): T? = map(type, moshi)

    fun <T> get(type: Class<T>, moshi: Moshi): T? = map(type, moshi)

    /** Without a [moshi], a plain one reads [type]. */
    fun <T> parse(type: Class<T>, moshi: Moshi?): T? = map(type, moshi ?: Moshi.Builder().build())

    val values: Map<String, Any?> get() = members

    val fields: Map<String, Any?> get() = members
}
