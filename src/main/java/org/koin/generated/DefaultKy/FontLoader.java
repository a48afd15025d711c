/*
 * Reads the medium and semi-bold resource ids from the stored UI config and, for each one, wraps
 * the single value Z0.s_2.a builds from it in a Z0.t_2. It returns null when the id is absent or
 * any step throws. The config store and the context come from synchronized lazies, resolved on the
 * first call to either getter.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;

import sid.sdk.global.models.SIDFonts;

public abstract class FontLoader {
    public static final Lazy appLazy;
    public static final Lazy contextLazy;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        contextLazy = LazyKt.lazy(lazyMode, ContextProvider4.INSTANCE);
        appLazy = LazyKt.lazy(lazyMode, AppProvider.INSTANCE);
    }

    public static final Z0.o_2 getMediumFont() {
        SIDFonts fonts = ((UiRamStorage) (UiStorage) appLazy.getValue()).getConfig().getTexts().getFonts();
        Object fontResult;
        try {
            Integer mediumResID = fonts.getMediumResID();
            if (mediumResID != null) {
                B1.g_2.a((Context) contextLazy.getValue(), mediumResID.intValue());
            }
            Integer mediumResID2 = fonts.getMediumResID();
            // A null id returns null at once, without the FontError log, because this return
            // happens inside the try.
            if (mediumResID2 == null) {
                return null;
            }
            fontResult = Z0.s_2.a(mediumResID2, Z0.B_2.f, 0, 8);
        } catch (Throwable th) {
            // A throwable from either call is captured as a Result failure rather than propagated,
            // so it leads to null plus a log entry instead of an exception for the caller.
            fontResult = ResultKt.createFailure(th);
        }
        Z0.n_2 font = (Z0.n_2) (fontResult instanceof Result.Failure ? null : fontResult);
        if (font != null) {
            return new Z0.t_2(sa.b.i(new Z0.n_2[]{font}));
        }
        LogUtils.logErrorMessage("FontError", "Шрифт id - " + fonts.getMediumResID() + ", загружен неуспешно");
        return null;
    }

    /**
     * Works the same way as getMediumFont, but uses the semi-bold id and Z0.B_2.h_3, with the same
     * handling of null ids and failures.
     */
    public static final Z0.o_2 getSemiBoldFont() {
        SIDFonts fonts = ((UiRamStorage) (UiStorage) appLazy.getValue()).getConfig().getTexts().getFonts();
        Object fontResult;
        try {
            Integer semiBoldResID = fonts.getSemiBoldResID();
            if (semiBoldResID != null) {
                B1.g_2.a((Context) contextLazy.getValue(), semiBoldResID.intValue());
            }
            Integer semiBoldResID2 = fonts.getSemiBoldResID();
            if (semiBoldResID2 == null) {
                return null;
            }
            fontResult = Z0.s_2.a(semiBoldResID2, Z0.B_2.h_3, 0, 8);
        } catch (Throwable th) {
            fontResult = ResultKt.createFailure(th);
        }
        Z0.n_2 font = (Z0.n_2) (fontResult instanceof Result.Failure ? null : fontResult);
        if (font != null) {
            return new Z0.t_2(sa.b.i(new Z0.n_2[]{font}));
        }
        LogUtils.logErrorMessage("FontError", "Шрифт id - " + fonts.getSemiBoldResID() + ", загружен неуспешно");
        return null;
    }
}
