package graphics

/** A platform colour filter together with the 4x5 colour matrix it was made from (when made from one). */
class ColorFilterHolder(val colorFilter: android.graphics.ColorFilter) {
    var matrix: FloatArray? = null
}
