package app.logging

/** Joins the parts of a log or error message into one text (null parts read "null"). */
object MessageBuilder {
    fun build(vararg parts: String?): String = parts.joinToString("")
}
