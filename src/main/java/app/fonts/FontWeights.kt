package app.fonts

/** The CSS font-weight of HTML body text ([family] goes into the page's style). */
enum class FontWeights(val family: String) {
    DEFAULT("normal"),
}
