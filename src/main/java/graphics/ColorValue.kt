package graphics

import androidx.compose.ui.graphics.Color

/** Compose [Color] functions on the packed colour value for Java callers (Color's own are name-mangled there). */
object ColorValue {
    @JvmStatic
    fun equalsColor(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun colorToString(color: Long): String = Color(color.toULong()).toString()
}
