/*
 * Picks four preference colors from SIDPreferences (theme, primary, secondary and widget
 * background) for the current light or dark mode, as composable helpers. Each method opens its own
 * replaceable group and asks ThemeModeResolver.isDarkTheme for the mode. It keeps the chosen value
 * in remembered state, which is rebuilt only when the mode or the preferences object changes. The
 * matching SIDColor's light or dark entry is taken with no borrowing between the two. A missing
 * preference, color or entry makes the method return the matching SyntaxKeywordColors fallback.
 * All four share this shape, so a change to one usually belongs in the others.
 */
package org.koin.generated.DefaultKy;

import androidx.compose.runtime.Composer;

import sid.sdk.global.models.SIDColor;
import sid.sdk.global.models.SIDPreferences;

public abstract class ThemeColorResolver {
    public static final long themeColor(SIDPreferences sIDPreferences, Composer composer, int i) {
        // The method's only exit comes after endReplaceableGroup. Any early return added here must
        // close the group first, or the composer's group structure falls out of step.
        composer.startReplaceableGroup(25903503);
        boolean isDarkTheme = ThemeModeResolver.isDarkTheme(composer);
        // This uses | rather than || so both changed calls always run. Each call stores its
        // argument for the next comparison, and skipping one would make later compositions compare
        // against the wrong slot.
        boolean changed = composer.changed(isDarkTheme) | composer.changed(sIDPreferences);
        Object rememberedValue = composer.rememberedValue();
        // The value is rebuilt when either input changed or when the remembered slot still holds
        // Composer.Companion.a.
        if (changed || rememberedValue == Composer.Companion.a) {
            // A null preferences object, a null SIDColor or a null light or dark number leaves
            // that candidate null instead of throwing.
            SIDColor themeColor = sIDPreferences != null ? sIDPreferences.getThemeColor() : null;
            Number light = themeColor != null ? themeColor.getLight() : null;
            s0.v_2 colorValueFromArgb = light != null ? new s0.v_2(D0.d_2.b(light.intValue())) : null;
            Number dark = themeColor != null ? themeColor.getDark() : null;
            s0.v_2 colorValueFromArgbDark = dark != null ? new s0.v_2(D0.d_2.b(dark.intValue())) : null;
            // In light mode the light candidate replaces the dark one. Example: light set and dark
            // null. In dark mode the pick stays null, so the fallback is used, because the light
            // entry is never borrowed for dark.
            if (!isDarkTheme) {
                colorValueFromArgbDark = colorValueFromArgb;
            }
            // The pick is stored as the remembered value, so later compositions with the same mode
            // and preferences reuse it without recomputing.
            rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(colorValueFromArgbDark, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) rememberedValue;
        s0.v_2 value = (s0.v_2) mutableState.getValue();
        // A null pick falls back to SyntaxKeywordColors.themeFallback. That call takes the
        // composer, so it must stay inside this group.
        long color = value != null ? value.a : SyntaxKeywordColors.themeFallback(androidx.compose.ui.graphics.Color.Companion, composer);
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Same steps as themeColor, but it reads getPrimaryColor and falls back to primaryFallback.
     * Its own group key keeps its remembered slot apart from the other methods.
     */
    public static final long primaryColor(SIDPreferences sIDPreferences, Composer composer, int i) {
        composer.startReplaceableGroup(-574513400);
        boolean isDarkTheme = ThemeModeResolver.isDarkTheme(composer);
        boolean changed = composer.changed(isDarkTheme) | composer.changed(sIDPreferences);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.a) {
            SIDColor primaryColor = sIDPreferences != null ? sIDPreferences.getPrimaryColor() : null;
            Number light = primaryColor != null ? primaryColor.getLight() : null;
            s0.v_2 colorValueFromArgb = light != null ? new s0.v_2(D0.d_2.b(light.intValue())) : null;
            Number dark = primaryColor != null ? primaryColor.getDark() : null;
            s0.v_2 colorValueFromArgbDark = dark != null ? new s0.v_2(D0.d_2.b(dark.intValue())) : null;
            if (!isDarkTheme) {
                colorValueFromArgbDark = colorValueFromArgb;
            }
            rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(colorValueFromArgbDark, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) rememberedValue;
        s0.v_2 value = (s0.v_2) mutableState.getValue();
        long color = value != null ? value.a : SyntaxKeywordColors.primaryFallback(androidx.compose.ui.graphics.Color.Companion, composer);
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Same steps as themeColor, but it reads getSecondaryColor and falls back to secondaryFallback
     * under its own group key.
     */
    public static final long secondaryColor(SIDPreferences sIDPreferences, Composer composer, int i) {
        composer.startReplaceableGroup(-1080275718);
        boolean isDarkTheme = ThemeModeResolver.isDarkTheme(composer);
        boolean changed = composer.changed(isDarkTheme) | composer.changed(sIDPreferences);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.a) {
            SIDColor secondaryColor = sIDPreferences != null ? sIDPreferences.getSecondaryColor() : null;
            Number light = secondaryColor != null ? secondaryColor.getLight() : null;
            s0.v_2 colorValueFromArgb = light != null ? new s0.v_2(D0.d_2.b(light.intValue())) : null;
            Number dark = secondaryColor != null ? secondaryColor.getDark() : null;
            s0.v_2 colorValueFromArgbDark = dark != null ? new s0.v_2(D0.d_2.b(dark.intValue())) : null;
            if (!isDarkTheme) {
                colorValueFromArgbDark = colorValueFromArgb;
            }
            rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(colorValueFromArgbDark, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) rememberedValue;
        s0.v_2 value = (s0.v_2) mutableState.getValue();
        long color = value != null ? value.a : SyntaxKeywordColors.secondaryFallback(androidx.compose.ui.graphics.Color.Companion, composer);
        composer.endReplaceableGroup();
        return color;
    }

    /**
     * Same steps as themeColor, but it reads getWidgetBackgroundColor and falls back to
     * widgetFallback under its own group key.
     */
    public static final long widgetBackgroundColor(SIDPreferences sIDPreferences, Composer composer, int i) {
        composer.startReplaceableGroup(305474456);
        boolean isDarkTheme = ThemeModeResolver.isDarkTheme(composer);
        boolean changed = composer.changed(isDarkTheme) | composer.changed(sIDPreferences);
        Object rememberedValue = composer.rememberedValue();
        if (changed || rememberedValue == Composer.Companion.a) {
            SIDColor widgetBackgroundColor = sIDPreferences != null ? sIDPreferences.getWidgetBackgroundColor() : null;
            Number light = widgetBackgroundColor != null ? widgetBackgroundColor.getLight() : null;
            s0.v_2 colorValueFromArgb = light != null ? new s0.v_2(D0.d_2.b(light.intValue())) : null;
            Number dark = widgetBackgroundColor != null ? widgetBackgroundColor.getDark() : null;
            s0.v_2 colorValueFromArgbDark = dark != null ? new s0.v_2(D0.d_2.b(dark.intValue())) : null;
            if (!isDarkTheme) {
                colorValueFromArgbDark = colorValueFromArgb;
            }
            rememberedValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(colorValueFromArgbDark, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) rememberedValue;
        s0.v_2 value = (s0.v_2) mutableState.getValue();
        long color = value != null ? value.a : SyntaxKeywordColors.widgetFallback(androidx.compose.ui.graphics.Color.Companion, composer);
        composer.endReplaceableGroup();
        return color;
    }
}
