/*
 * Decides whether dark colors apply, from a stored UIColorMode and, for AUTO, the system night
 * setting. The composable isDarkTheme collects the mode flow as state, so callers recompose when
 * it changes. isDarkModeActive reads the flow's current value once, for use outside composition.
 * Both lazies are built on first use under SYNCHRONIZED mode.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;

import sid.sdk.ui.models.root.UIColorMode;

public abstract class ThemeModeResolver {
    public static final Lazy appContext;
    public static final Lazy colorModeStore;

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        appContext = LazyKt.lazy(mode, ContextProvider2.INSTANCE);
        colorModeStore = LazyKt.lazy(mode, UiRamStorageProvider.INSTANCE);
    }

    public static final boolean isDarkModeActive() {
        // Masking with 48 keeps only the night-mode bits of uiMode, and 32 is the night-yes value
        // among Android's Configuration flags.
        int modeTheme = ((Context) appContext.getValue()).getResources().getConfiguration().uiMode & 48;
        UIColorMode uiColorMode = ((UiRamStorageImpl) colorModeStore.getValue()).getColorModeFlow().getValue();
        if (uiColorMode == UIColorMode.AUTO) {
            return modeTheme == 32;
        }
        if (uiColorMode == UIColorMode.DARK) {
            return true;
        }
        if (uiColorMode == UIColorMode.LIGHT) {
            return false;
        }
        // Reached for any mode outside the three, including null.
        throw new NoWhenBranchMatchedException();
    }

    public static final boolean isDarkTheme(Composer composer) {
        composer.startReplaceableGroup(2097918827);
        UIColorMode uIColorMode = androidx.compose.runtime.SnapshotStateKt.collectAsState(((UiRamStorageImpl) colorModeStore.getValue()).getColorModeFlow(), null, composer, 8, 1).getValue();
        boolean isDarkTheme;
        if (uIColorMode == UIColorMode.AUTO) {
            isDarkTheme = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(composer, 0);
        } else if (uIColorMode == UIColorMode.DARK) {
            isDarkTheme = true;
        } else {
            if (uIColorMode != UIColorMode.LIGHT) {
                throw new NoWhenBranchMatchedException();
            }
            isDarkTheme = false;
        }
        composer.endReplaceableGroup();
        return isDarkTheme;
    }
}
