/*
 * Composable that draws a small rounded bar as a Spacer, sized by Dimens and filled with a color.
 * It follows the same restart-group pattern as DividerUtils.drawDivider: i holds the caller's
 * change flags, i2 marks omitted parameters, and ContentLambda re-invokes it with the resolved
 * modifier and color.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.ScopeUpdateScope;

public abstract class SectionDividerUtils {
    public static final void drawSectionDivider(int i, int i2, long color, androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier eVar) {
        androidx.compose.runtime.Composer h = composer.startRestartGroup(-1388132683);
        int i3 = i2 & 1;
        // When bit 1 of i2 shows the modifier was omitted, this forces 6; otherwise a changed
        // modifier adds 4 and an unchanged one adds 2.
        int i4 = i3 != 0 ? i | 6 : (i & 14) == 0 ? (h.changed(eVar) ? 4 : 2) | i : i;
        if ((i & 112) == 0) {
            i4 |= (i2 & 2) == 0 && h.changed(color) ? 32 : 16;
        }
        // Both parameters unchanged (masked flags equal 18) together with a skipping composer
        // keeps the previous output.
        if ((i4 & 91) == 18 && h.getSkipping()) {
            h.skipToGroupEnd();
        } else {
            h.startDefaults();
            if ((i & 1) == 0 || h.getDefaultsInvalid()) {
                if (i3 != 0) {
                    eVar = androidx.compose.ui.Modifier.Companion;
                }
                if ((i2 & 2) != 0) {
                    androidx.compose.ui.graphics.Color.Companion primaryColor = androidx.compose.ui.graphics.Color.Companion;
                    // When the color is omitted, it falls back to this fixed ARGB value.
                    color = androidx.compose.ui.graphics.ColorKt.Color(687865856);
                }
            } else {
                h.skipToGroupEnd();
            }
            h.endDefaults();
            // The size comes from Dimens.size4 and Dimens.size16, and color is the
            // resolved value from above.
            androidx.compose.foundation.layout.SpacerKt.Spacer(compose.ModifierBridge.background(androidx.compose.ui.draw.ClipKt.clip(compose.ModifierBridge.height(compose.ModifierBridge.width(eVar, Dimens.size4), Dimens.size16), ShapeBridge.roundedCornerShape(Dimens.size2)), color, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), h, 0);
        }
        // endRestartGroup returns null when the group cannot be recomposed on its own, and in that
        // case no restart lambda is registered.
        ScopeUpdateScope scope = h.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new ContentLambda(i, i2, color, eVar));
    }
}
