/*
 * Two composable checks derived from the screen's aspect ratio, font scale and pixel density. Each
 * result is cached in a remembered MutableState inside its own replaceable group. The value is
 * recomputed on first composition or when the composer reports a new context or density; otherwise
 * the stored Boolean is returned.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class WindowSizeChecks {
    public static final boolean isWideLayout(Composer composer) {
        composer.startReplaceableGroup(1119807174);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        androidx.compose.ui.unit.Density density = composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
        // The non-short-circuit | makes both changed() calls run on every composition, so the
        // composer compares both values each time.
        boolean changed = composer.changed(context) | composer.changed(density);
        Object remembered = composer.rememberedValue();
        // Recomputed only when the context or the density changes
        if (changed || remembered == Composer.Companion.getEmpty()) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float fontScale = density.getFontScale();
            float pixelDensity = density.getDensity();
            // This is float division, so a zero height gives Infinity, or NaN for 0/0, instead of
            // throwing.
            float aspectRatio = ((float) metrics.widthPixels) / metrics.heightPixels;
            // True when (aspect < 0.85, or fontScale ≥ 2 with density ≥ 3.3) and (fontScale > 1 or
            // density > 3.5). Example: 1080 x 2400 gives 0.45, so fontScale 1.3 yields true, while
            // fontScale 1.0 at density 2.75 yields false.
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((aspectRatio >= 0.85f ? 1 : 0) == 0 || (fontScale >= 2.0f && pixelDensity >= 3.3f ? 1 : 0) != 0) && (!(fontScale > 1.0f) && !(pixelDensity > 3.5f) ? 0 : 1) != 0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        boolean result = ((Boolean) ((androidx.compose.runtime.MutableState) remembered).getValue()).booleanValue();
        composer.endReplaceableGroup();
        return result;
    }

    public static final boolean isWideLayoutStrict(Composer composer) {
        composer.startReplaceableGroup(2047370646);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        androidx.compose.ui.unit.Density density = composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
        boolean changed = composer.changed(context) | composer.changed(density);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            float fontScale = density.getFontScale();
            float pixelDensity = density.getDensity();
            float aspectRatio = ((float) metrics.widthPixels) / metrics.heightPixels;
            // Same test, except the second clause also passes when aspect ≤ 0.44. For example,
            // 1080 x 2460 gives about 0.439, so fontScale 1.0 at density 2.75 yields true here but
            // false in isWideLayout.
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(((aspectRatio >= 0.85f ? 1 : 0) == 0 || (fontScale >= 2.0f && pixelDensity >= 3.3f ? 1 : 0) != 0) && ((!(fontScale > 1.0f) && !(pixelDensity > 3.5f) ? 0 : 1) != 0 || (aspectRatio <= 0.44f ? 1 : 0) != 0), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        boolean result = ((Boolean) ((androidx.compose.runtime.MutableState) remembered).getValue()).booleanValue();
        composer.endReplaceableGroup();
        return result;
    }
}
