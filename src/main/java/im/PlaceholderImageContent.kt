/*
 * Draws a placeholder image from the icn_book_eye drawable, as a composable lambda that takes a
 * modifier, an alignment, a content scale, a composer and change flags. Each call casts its five
 * arguments and merges the caller's change flags with the composer's own checks into a dirty mask.
 * It then either calls Image with those flags shifted into Image's parameter slots, or skips the
 * group.
 */
package im

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import im.PlaceholderImageCalls.Image
import im.PlaceholderImageCalls.painterResource
import ru.galtano.mobile.R

class PlaceholderImageContent(
    val type: Int,
) : (Any?, Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
    ): Any? {
        when (type) {
            0 -> {
                // The casts throw ClassCastException unless the arguments arrive in this order
                // with these types.
                val modifier = p1 as Modifier
                val alignment = p2 as Alignment
                val contentScale = p3 as ContentScale
                val composer = p4 as Composer
                val changed = p5 as Int
                // Each parameter has a three-bit slot in changed. A zero slot means the caller
                // left it undecided, so the composer is asked and 4 (changed) or 2 (same) is
                // stored; for example, changed 0 with an unchanged modifier gives 2.
                var dirty =
                    if ((changed and 6) == 0) {
                        (if (composer.changed(modifier)) 4 else 2) or changed
                    } else {
                        changed
                    }
                // Alignment uses the next slot (32 or 16) and contentScale the one after it (256
                // or 128).
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
                }
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.changed(contentScale)) 256 else 128)
                }
                // The dirty test is false only when bit 0 is clear and bits 2, 16, 128 and
                // 1024 are all set (0x493 masks exactly those bits) and the composer is skipping.
                if ((dirty and 0x493) != 1170 || !composer.skipping) {
                    // The drawable is requested only on a recomposition that does not skip.
                    val painter = painterResource(R.drawable.icn_book_eye, composer, 6)
                    // A shift by 6 moves each three-bit slot up two places, matching modifier,
                    // alignment and contentScale as Image's third to fifth arguments. For
                    // example, dirty 0x92 becomes 0x2480, giving flags 0x80 | 0x30 | 0x400 |
                    // 0x2000 = 0x24B0.
                    val shifted = dirty shl 6
                    // The constant 0x30 fills the slot of the null second argument, which no dirty
                    // bit covers.
                    Image(
                        painter,
                        null,
                        modifier,
                        alignment,
                        contentScale,
                        0f,
                        null,
                        composer,
                        (shifted and 0x380) or 0x30 or (shifted and 0x1c00) or (shifted and 0xe000),
                        96,
                    )
                } else {
                    // This is reached only when dirty masks to 1170. For example, changed 0x400
                    // with all three values unchanged gives 0x492.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any type other than 0 runs the same steps as case 0.
                val modifier = p1 as Modifier
                val alignment = p2 as Alignment
                val contentScale = p3 as ContentScale
                val composer = p4 as Composer
                val changed = p5 as Int
                var dirty =
                    if ((changed and 6) == 0) {
                        (if (composer.changed(modifier)) 4 else 2) or changed
                    } else {
                        changed
                    }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(alignment)) 32 else 16)
                }
                if ((changed and 0x180) == 0) {
                    dirty = dirty or (if (composer.changed(contentScale)) 256 else 128)
                }
                if ((dirty and 0x493) != 1170 || !composer.skipping) {
                    val painter = painterResource(R.drawable.icn_book_eye, composer, 6)
                    val shifted = dirty shl 6
                    Image(
                        painter,
                        null,
                        modifier,
                        alignment,
                        contentScale,
                        0f,
                        null,
                        composer,
                        (shifted and 0x380) or 0x30 or (shifted and 0x1c00) or (shifted and 0xe000),
                        96,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Unit satisfies the Any? return type of the function type.
        return Unit
    }
}
