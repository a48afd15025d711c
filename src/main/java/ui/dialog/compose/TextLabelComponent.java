/*
 * Draws a collapsing top bar whose background uses the theme surface colour, with an optional
 * title built from a string and an indicator tied to the scroll behaviour. Change flags are merged
 * into dirty so the whole body can be skipped when nothing changed. After the restart group
 * closes, a ComposeLambdaHolder with the same arguments is registered so the function can be run
 * again on recomposition.
 */
package ui.dialog.compose;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.border.BorderStrokeDefaults;
import app.border.ColorBrushKey;
import app.text.style.AnnotatedText;
import app.text.style.TextStyle;
import app.titlebar.CollapsingTitle;
import app.titlebar.CollapsingToolbarScrollBehavior;
import app.titlebar.Indicator;
import app.ui.sizing.AppColors;
import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;
import app.utils.EmptyMapping;

public final class TextLabelComponent {

    public static final void TextLabel(Modifier modifier,
            CollapsingToolbarScrollBehavior scrollBehavior,
            String topBarTitle,
            Composer $composer,
            int $changed) {
        Composer composer = $composer.startRestartGroup(-1461294757);
        // Bits 6 are always set for the modifier; scrollBehavior adds 32 if changed or 16 if not,
        // and the title adds 256 or 128, so with both unchanged dirty is 6|16|128 = 150.
        int dirty = $changed | 6 | (composer.changedInstance(scrollBehavior) ? 32 : 16) | (composer.changed(topBarTitle) ? 256 : 128);
        Modifier resultModifier;
        // With dirty 150, 150 & 0x93 = 146, so the body is skipped when the composer is skipping;
        // a changed title gives 278 & 0x93 = 18 and forces a redraw.
        if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
            long surfaceColor = ((AppColors) composer.consume(DefaultCache.cache)).surface();
            ColorBrushKey fill = BorderStrokeDefaults.fill;
            Modifier.Companion companion = Modifier.Companion.a;
            Modifier background = compose.ModifierBridge.background(modifier, surfaceColor, fill);
            CollapsingTitle title;
            // Each branch opens its own replace group with a distinct key, and the null branch
            // opens an empty one, so the group layout stays consistent when the title switches
            // between null and non-null.
            if (topBarTitle != null) {
                composer.startReplaceGroup(356688664);
                AnnotatedText annotatedText = new AnnotatedText(topBarTitle);
                // The consumed value is not used; the title style comes from the static
                // Typography.textStyleD.
                composer.consume(AppLocals.key);
                TextStyle textStyle = Typography.textStyleD;
                EmptyMapping emptyMapping = EmptyMapping.INSTANCE;
                title = new CollapsingTitle(annotatedText, textStyle, emptyMapping);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(356740186);
                composer.endReplaceGroup();
                title = null;
            }
            // The indicator is drawn only once the toolbar is fully collapsed
            Indicator.DrawIndicator(background, null, null, null, title, 0L, scrollBehavior,
                    scrollBehavior.state.getCollapsedFraction() == 1.0F ? (float) 0.3 : 0,
                    0L, 20, 0.0F, 0.0F, composer, dirty << 18 & 0x1c00000, 6, 6750);
            resultModifier = modifier;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // A null scope means no restart is needed; otherwise the registered holder reruns
        // TextLabel with the original $changed, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposeLambdaHolder(
                    resultModifier,
                    scrollBehavior,
                    topBarTitle,
                    $changed,
                    0
            ));
        }
    }
}
