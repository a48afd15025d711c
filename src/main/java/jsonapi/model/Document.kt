package jsonapi.model

/**
 * A JSON:API document: its primary [data] and its [meta].
 */
class Document<T>(val data: T? = null, val meta: Meta? = null)
