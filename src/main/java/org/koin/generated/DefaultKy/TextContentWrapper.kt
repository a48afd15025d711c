/*
 * Keeps one ComposeTextRow call's arguments so it can be repeated unchanged with a fresh Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import compose.ChangedFlags

/** Restarts ComposeTextRow with the arguments it was first called with. */
class TextContentWrapper(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val contentDescription: String?,
    private val click: Click?,
    private val onClick: ((Click) -> Unit)?,
    private val flags: Int,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        // Only the first flag word gets bit 0 set (4 becomes 5), while changedFlags is passed on
        // exactly as stored.
        ComposeTextRow.ComposeTextRow(text, modifier, color, contentDescription, click, onClick, composer, ChangedFlags.update(flags or 0x1), changedFlags)
    }
}
