/*
 * Builds Compose FontFamily objects for the medium and semi-bold weights from font resource ids
 * held in the preferences of the object that appLazy supplies. Both lazies are created once in the
 * static initializer in SYNCHRONIZED mode, so the first access from any thread runs each provider
 * once and later calls share that instance. Each getter reads its id, returns null when the id is
 * absent, turns any thrown Throwable into a failure value, and logs an error and returns null when
 * no Font results.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.core.content.res.ResourcesCompat;

import sid.sdk.global.models.SIDFonts;

public abstract class FontLoader {
    public static final Lazy appLazy;
    public static final Lazy contextLazy;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        contextLazy = LazyKt.lazy(lazyMode, ContextProvider4.INSTANCE);
        appLazy = LazyKt.lazy(lazyMode, AppProvider.INSTANCE);
    }

    public static final FontFamily getMediumFont() {
        SIDFonts fonts = ((ElkInstance) appLazy.getValue()).getWidgetsData().getValue().getPreferences().getFonts();
        Object fontResult;
        try {
            Integer mediumResID = fonts.getMediumResID();
            if (mediumResID != null) {
                ResourcesCompat.getFont((Context) contextLazy.getValue(), mediumResID.intValue());
            }
            Integer mediumResID2 = fonts.getMediumResID();
            if (mediumResID2 == null) {
                // A missing id returns null here and skips the error log below, so only failed
                // loads get reported.
                return null;
            }
            fontResult = FontBridge.resourceFont(mediumResID2, FontWeight.Companion.getMedium(), 0);
        } catch (Throwable th) {
            // Any Throwable becomes a Result.Failure, including one from a lazy's provider or from
            // the resource lookup, and the cast below maps that failure to null.
            fontResult = ResultKt.createFailure(th);
        }
        Font font = (Font) (fontResult instanceof Result.Failure ? null : fontResult);
        if (font != null) {
            // The family holds this single Font, built at the medium weight.
            return FontFamilyKt.FontFamily(kotlin.collections.ArraysKt.asList(new Font[]{font}));
        }
        // Reached only after a caught Throwable, because a null id has already returned; the
        // message includes the id read again from fonts.
        LogUtils.logErrorMessage("FontError", "Шрифт id - " + fonts.getMediumResID() + ", загружен неуспешно");
        return null;
    }

    /**
     * Same flow as getMediumFont, using the semi-bold id and a different second argument to
     * FontBridge.resourceFont.
     */
    public static final FontFamily getSemiBoldFont() {
        SIDFonts fonts = ((ElkInstance) appLazy.getValue()).getWidgetsData().getValue().getPreferences().getFonts();
        Object fontResult;
        try {
            Integer semiBoldResID = fonts.getSemiBoldResID();
            if (semiBoldResID != null) {
                ResourcesCompat.getFont((Context) contextLazy.getValue(), semiBoldResID.intValue());
            }
            Integer semiBoldResID2 = fonts.getSemiBoldResID();
            if (semiBoldResID2 == null) {
                return null;
            }
            fontResult = FontBridge.resourceFont(semiBoldResID2, FontWeight.Companion.getSemiBold(), 0);
        } catch (Throwable th) {
            fontResult = ResultKt.createFailure(th);
        }
        Font font = (Font) (fontResult instanceof Result.Failure ? null : fontResult);
        if (font != null) {
            return FontFamilyKt.FontFamily(kotlin.collections.ArraysKt.asList(new Font[]{font}));
        }
        LogUtils.logErrorMessage("FontError", "Шрифт id - " + fonts.getSemiBoldResID() + ", загружен неуспешно");
        return null;
    }
}
