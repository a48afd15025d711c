package parsing

/** Number parsing for the mappers, whose server amounts arrive as text. */
object NumberUtils {
    /** The amount as a number, or null when the text is not one. */
    @JvmStatic
    fun parseDouble(value: String): Double? = value.toDoubleOrNull()
}
