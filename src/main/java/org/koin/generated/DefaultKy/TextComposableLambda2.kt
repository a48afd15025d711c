/*
 * Holds the twelve arguments of one UserAvatar call and replays that call as a (Composer, Int)
 * function, passing each stored value through unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class TextComposableLambda(
    private val text: String,
    private val modifier: Modifier,
    private val fontSize: Float,
    private val secondaryText: String,
    private val lineHeight: Float,
    private val fontFamily: J0.m_2,
    private val letterSpacing: Float,
    private val color: s0.w_2,
    private val colorValue: Long,
    private val label: String,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The changed argument is unused; the stored flags are passed with bit 0 set, so 6 becomes
        // 7, while defaultFlags go through as stored.
        UserAvatar(
            text,
            modifier,
            fontSize,
            secondaryText,
            lineHeight,
            fontFamily,
            letterSpacing,
            color,
            colorValue,
            label,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
