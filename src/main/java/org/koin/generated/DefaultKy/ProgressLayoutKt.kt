/*
 * Lays out a full-width column made of a progress box and an action panel below it. The progress
 * box takes its height from i0_2.Max and holds a LayoutContentBox drawn in the given color. The
 * action panel is rendered with fixed config and scale providers, plus a top padding from
 * BubbleDimens.
 */
package org.koin.generated.DefaultKy

import C.i0_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import s0.v_2

@Composable
fun ProgressSection(
    modifier: Modifier = Modifier,

    horizontalPadding: Dp =
        BubbleDimens.defaultPadding,
    color: v_2 =
        if (ThemeModeResolver.isDarkTheme()) {
            // The default is picked from ThemeModeResolver.isDarkTheme() each time the caller
            // leaves color out: v_2.c in dark theme, v_2.f otherwise.
            v_2.c

        } else {

            v_2.f
        }

) {

    // The caller's modifier comes first. fillMaxWidth is applied before the padding, so the
    // horizontal padding insets the content within the full width.
    Column(

        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),

        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start
    ) {

        /**
         * PROGRESS
         */
        Box(
            modifier = Modifier
                .height(i0_2.Max),
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {

            // Gets a fresh Modifier, so whatever the caller set applies to the Column only.
            LayoutContentBox(
                modifier = androidx.compose.foundation.layout.g_2.u(Modifier, 3),
                color =color,
            )
        }

        /**
         * ACTION PANEL
         */
        ActionPanelRenderer.render(
            controlsConfig = IntegerThreeProvider.instance,
            scale = ZeroProvider.INSTANCE,

            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = BubbleDimens.topPadding
                )
        )
    }
}
