/*
 * Holds an opacity and a tone string; helpers drop slashes or swap the tone, keeping opacity.
 */
package payload

data class ConstructorColor(
    val opacity: Int,
    val tone: String,
) {
    fun stripSlashes(): String = tone.replace("/", "")

    companion object {
        fun copyAsBgFlatBase(color: ConstructorColor) = color.copy(tone = "BgFlatBase")
    }
}
