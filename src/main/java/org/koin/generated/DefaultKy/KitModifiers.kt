package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role

/*
 * Modifier calls of the SDK's widget kit in the function form its lowered files use (the modifier as the first
 * argument), and the icon button's semantics.
 */

/** Modifier.wrapContentSize(align) through its defaults entry point: bit 1 align (Center), bit 2 unbounded (false). */
fun wrapContentSize(modifier: Modifier, align: Alignment?, defaults: Int): Modifier =
    modifier.wrapContentSize(
        align = if (defaults and 1 == 0 && align != null) align else Alignment.Center,
        unbounded = false,
    )

/** Modifier.rotate(degrees). */
fun rotated(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)

/** The kit's icon buttons read as buttons. */
val IconButtonSemantics: SemanticsPropertyReceiver.() -> Unit = { role = Role.Button }
