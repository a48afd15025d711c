/*
 * Draws a collapsing title bar inside a surface, following the restart-group protocol of
 * Compose-compiled functions. The method records change bits for each parameter and skips the
 * whole body when every input is unchanged. Otherwise it fills in defaulted arguments, then
 * derives a collapse fraction, a text scale and an animated Dp target from the ProgressState of
 * the CollapsingToolbarScrollBehavior. When the group ends, it registers an IndicatorContent
 * holding the same arguments so that Compose can rerun this method on its own.
 */
package app.titlebar;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.util.MathHelpersKt;

import app.ui.sizing.DefaultCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import compose.internal.ComposableLambdas;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class Indicator {
    public static final float DEFAULT_HEIGHT;
    public static final float DEFAULT_LABEL_ALPHA;
    public static final float DEFAULT_LABEL_SPACING;
    public static final long DEFAULT_BACKGROUND_COLOR;
    public static final float DEFAULT_BACKGROUND_ALPHA;

    static
    {
        DEFAULT_HEIGHT = 56;
        DEFAULT_LABEL_ALPHA = 16;
        DEFAULT_LABEL_SPACING = 8;
        // A 24 sp TextUnit packed into a long; it is the numerator of the scale ratio computed
        // below.
        DEFAULT_BACKGROUND_COLOR = TextUnitKt.getSp(24);
        DEFAULT_BACKGROUND_ALPHA = 0;
    }

    public static final void DrawIndicator(Modifier modifier, Function2 background, Function3 content, Function2 label, CollapsingTitle labelTextStyle, long contentColor, CollapsingToolbarScrollBehavior state, float backgroundAlpha, long backgroundColor, float labelAlpha, float labelSpacing, float labelOffset, Composer composer, int changed, int changed1, int defaults) {
        androidx.compose.runtime.Composer startedComposer = composer.startRestartGroup(-77792838);
        int dirty;
        // Each parameter owns a three-bit slot in changed and dirty: 2 in a slot means unchanged
        // and 4 means changed. Only an all-zero slot asks the composer, so an equal modifier gives
        // dirty = changed | 2.
        if ((changed & 6) == 0) {
            dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int backgroundDefault = defaults & 2;
        Function2 backgroundActual;
        if (backgroundDefault != 0) {
            // A defaulted argument is marked with both low bits of its slot, which the skip test
            // below accepts as unchanged.
            dirty |= 48;
            backgroundActual = background;
        } else if ((changed & 48) == 0) {
            backgroundActual = background;
            dirty |= startedComposer.changedInstance(background) ? 32 : 16;
        } else {
            backgroundActual = background;
        }
        int contentDefault = defaults & 4;
        Function3 contentActual;
        if (contentDefault != 0) {
            dirty |= 384;
            contentActual = content;
        } else if ((changed & 384) == 0) {
            contentActual = content;
            dirty |= startedComposer.changedInstance(content) ? 256 : 128;
        } else {
            contentActual = content;
        }
        // Slot 3 (bits 10 and 11) is always marked unchanged without a check, and the label
        // occupies slot 4 (bits 13 and 14).
        int dirtyWithLabel = dirty | 3072;
        int labelDefault = defaults & 16;
        Function2 labelActual;
        if (labelDefault != 0) {
            dirtyWithLabel = dirty | 27648;
            labelActual = label;
        } else if ((changed & 24576) == 0) {
            labelActual = label;
            dirtyWithLabel |= startedComposer.changedInstance(label) ? 16384 : 8192;
        } else {
            labelActual = label;
        }
        if ((196608 & changed) == 0) {
            dirtyWithLabel |= startedComposer.changedInstance(labelTextStyle) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            // contentColor counts as changed only when it was not defaulted and the composer
            // reports a new value.
            dirtyWithLabel |= (defaults & 64) == 0 && startedComposer.changed(contentColor) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirtyWithLabel |= startedComposer.changedInstance(state) ? 8388608 : 4194304;
        }
        int backgroundAlphaDefault = defaults & 256;
        if (backgroundAlphaDefault != 0) {
            dirtyWithLabel |= 100663296;
        } else if ((100663296 & changed) == 0) {
            dirtyWithLabel |= startedComposer.changed(backgroundAlpha) ? 67108864 : 33554432;
        }
        // Slot 9 is forced to unchanged without asking the composer, and 432 does the same for
        // slots 1 and 2 of changed1.
        int dirtyAll = dirtyWithLabel | 805306368;
        int labelAlphaDefault = defaults & 1024;
        int dirty1 = (labelAlphaDefault != 0 ? changed1 | 6 : (changed1 & 6) == 0 ? changed1 | (startedComposer.changed(labelAlpha) ? 4 : 2) : changed1) | 432;
        float labelSpacingUsed;
        float labelOffsetUsed;
        // The body is skipped only when bit 0 (force) is clear, every slot has its low "unchanged"
        // bit set and the composer is skipping. The mask keeps bit 0 plus bits 1, 4, 7 and so on,
        // and the expected value differs only in bit 0, so any slot holding 4 runs the body.
        if (((dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146) || !startedComposer.getSkipping()) {
            startedComposer.startDefaults();
            // Bit 0 set (IndicatorContent sets it on restart) while defaults are still valid means
            // defaults were resolved in an earlier pass, so the arguments are used as given.
            if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                startedComposer.skipToGroupEnd();
                // 0x380000 is the slot of contentColor (bits 19 to 21); clearing it drops the
                // unchanged mark of a defaulted color.
                dirtyAll = (defaults & 64) != 0 ? dirtyAll & ~0x380000 : dirtyAll;
            } else {
                if (backgroundDefault != 0) {
                    backgroundActual = null;
                }
                if (contentDefault != 0) {
                    contentActual = null;
                }
                if (labelDefault != 0) {
                    labelActual = null;
                }
                if ((defaults & 64) != 0) {
                    contentColor = startedComposer.consume(DefaultCache.colors).contentColor();
                    dirtyAll &= ~0x380000;
                }
                backgroundAlpha = backgroundAlphaDefault != 0 ? Indicator.DEFAULT_BACKGROUND_ALPHA : backgroundAlpha;
                if (labelAlphaDefault != 0) {
                    labelAlpha = DEFAULT_LABEL_ALPHA;
                }
                // These three are reset on every defaults pass, whatever the defaults mask says
                // and whatever the caller passed.
                labelOffset = 0;
                backgroundColor = DEFAULT_BACKGROUND_COLOR;
                labelSpacing = DEFAULT_LABEL_SPACING;
            }
            startedComposer.endDefaults();
            // With no scroll behavior, fraction is taken as 1.
            float fraction = state != null ? state.getState().getFraction() : 1.0F;
            float sizeRatio;
            if (labelTextStyle != null) {
                // Ratio of the backgroundColor text unit to the font size of the style, for
                // example 24 / 16 = 1.5. The scale then lerps from 1 toward that ratio by
                // fraction, so a fraction of 0.5 gives 1.25.
                sizeRatio = IndicatorCalls.textUnitValue(backgroundColor) / IndicatorCalls.fontSizeValue(labelTextStyle);
            } else {
                sizeRatio = 1.0F;
            }
            float scale = MathHelpersKt.lerp(1.0F, sizeRatio, fraction);
            float targetValue;
            if (state != null) {
                ProgressState progressState = state.getState();
                // The animation target is backgroundAlpha only when the secondary value is at most
                // zero and fraction is exactly 1. Every other state animates toward 0.
                if (((Number) progressState.secondaryState.getValue()).floatValue() <= 0.0F && fraction == 1.0F) {
                    targetValue = backgroundAlpha;
                } else {
                    ((Number) progressState.secondaryState.getValue()).floatValue();
                    targetValue = 0;
                }
            } else {
                targetValue = 0;
            }
            // dirtyAll & 14 forwards only the change slot of modifier to surface. The layout
            // lambda receives the resolved values, and the spacing and offset it uses are also
            // kept for the restart lambda.
            IndicatorCalls.surface(modifier, null, 0L, 0L, 0.0F, IndicatorCalls.animateDp(targetValue, startedComposer, 0), null,
                    ComposableLambdas.rememberComposableLambda(-983540737, IndicatorCalls.collapsingTitleLayout(modifier, labelAlpha, labelSpacingUsed = labelSpacing, labelOffsetUsed = labelOffset, sizeRatio, state, fraction, labelTextStyle, scale, contentColor, backgroundActual, contentActual, labelActual), startedComposer),
                    startedComposer, dirtyAll & 14 | 12582912, 94);
        } else {
            // On a skipped pass the caller's values, including labelSpacing and labelOffset, are
            // kept for the restart lambda.
            startedComposer.skipToGroupEnd();
            labelSpacingUsed = labelSpacing;
            labelOffsetUsed = labelOffset;
        }
        // A non-null scope means this group can be invalidated. Its lambda then reruns
        // DrawIndicator with the resolved arguments and the original flag words.
        ScopeUpdateScope updateScope = startedComposer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new IndicatorContent
            (
                modifier,
                backgroundActual,
                contentActual,
                labelActual,
                labelTextStyle,
                contentColor,
                state,
                backgroundAlpha,
                backgroundColor,
                labelAlpha,
                labelSpacingUsed,
                labelOffsetUsed,
                changed,
                changed1,
                defaults
            ));
        }
    }
}
