package app.colors

/** A file attached to a constructor page (images of sliders and image rows refer to its id). */
data class PageFile(val id: String, val path: String)
