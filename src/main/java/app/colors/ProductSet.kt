package app.colors

/** A product set attached to a constructor page. */
data class ProductSet(val id: String, val externalId: String, val loadStatus: String, val sourceFile: String)
