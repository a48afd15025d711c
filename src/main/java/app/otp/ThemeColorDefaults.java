/*
 * Builds the default sixteen-color scheme from the current app colors and color-scheme locals. For
 * each of four states (checked, unchecked, disabled checked and disabled unchecked) it passes a
 * thumb, a track, a transparent color and an icon color, in that order.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.theme.colors.ColorScheme;
import app.theme.colors.ColorSchemeKt;
import app.theme.colors.ComposerSlot;
import app.ui.sizing.AppColors;
import app.ui.sizing.DefaultCache;
import graphics.ColorValue;
import support.compat.RandomUtil;
import tokens.ColorRole;
import tokens.ElevationTokens;

public final class ThemeColorDefaults {
    /**
     * All eight thumb and track colors share the same alpha. The disabled thumbs and tracks reuse
     * the enabled primary, on-primary and surface colors, so only the icons differ between enabled
     * and disabled states.
     */
    public static final ColorScheme defaultColors(float alpha, Composer composer, int defaults) {
        // bit 0 set: the alpha argument was omitted
        if ((defaults & 1) != 0) {
            // For example, a call with defaults 1 and alpha 0.5 still uses full opacity.
            alpha = 1.0f;
        }
        ProvidableCompositionLocal colorsLocal = DefaultCache.cache;
        long checkedThumb = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).getPrimary(), alpha);
        long checkedTrack = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).getOnPrimary(), alpha);
        long uncheckedThumb = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).getPrimary(), alpha);
        long uncheckedTrack = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).getSurface(), alpha);
        // This one transparent value fills the third slot of every state group.
        long transparent = ColorValue.Transparent;
        long disabledCheckedThumb = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).getPrimary(), alpha);
        long disabledCheckedTrack = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).getOnPrimary(), alpha);
        long disabledUncheckedThumb = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).getPrimary(), alpha);
        long disabledUncheckedTrack = ColorValue.withAlpha(((AppColors) composer.consume(colorsLocal)).getSurface(), alpha);
        float elevation = ElevationTokens.defaultLevel;
        // The alpha argument applies only to thumbs and tracks; icon colors do not take it.
        long checkedIcon = ColorSchemeKt.colorFor(ColorRole.OnPrimaryContainer, composer);
        ColorRole containerRole = ColorRole.SurfaceContainerHighest;
        long uncheckedIcon = ColorSchemeKt.colorFor(containerRole, composer);
        // Disabled icons take the on-surface and container colors at 38% alpha and composite them
        // over the scheme background.
        long fadedOnSurface = ColorValue.withAlpha(ColorSchemeKt.colorFor(ColorRole.OnSurface, composer), 0.38f);
        ProvidableCompositionLocal schemeLocal = ColorSchemeKt.localColorScheme;
        long disabledCheckedIcon = RandomUtil.compositeOver(fadedOnSurface, ((ComposerSlot) composer.consume(schemeLocal)).background);
        long disabledUncheckedIcon = RandomUtil.compositeOver(ColorValue.withAlpha(ColorSchemeKt.colorFor(containerRole, composer), 0.38f), ((ComposerSlot) composer.consume(schemeLocal)).background);
        return new ColorScheme(checkedThumb, checkedTrack, transparent, checkedIcon, uncheckedThumb, uncheckedTrack, transparent, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, transparent, disabledUncheckedIcon);
    }
}
