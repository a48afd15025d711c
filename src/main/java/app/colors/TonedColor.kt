package app.colors

/** A palette colour of a constructor block: the tone name and its opacity (0 = none). */
data class TonedColor(val opacity: Int, val tone: String)
