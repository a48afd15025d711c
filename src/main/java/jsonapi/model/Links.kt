package jsonapi.model

/**
 * The `links` member of a document, resource or relationship, kept by name (a URL string or a link
 * object).
 */
class Links(val members: Map<String, Any?> = emptyMap())
