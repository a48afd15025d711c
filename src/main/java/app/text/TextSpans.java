/*
 * Converts packed text units to pixels and applies colour, font-size and locale spans to a
 * Spannable over a start..end range, choosing each conversion by the unit type.
 */
package app.text;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import collections.CollectionUtils;

import support.compat.RandomUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import locale2.LocaleGroup;
import app.locale2.LocaleKey;

import math.MathUtils;

import unit.Density;
import unit.TextUnitTypes;
import unit.TextUnits;

// Unit type 4294967296L is sp, 8589934592L is em.
public final class TextSpans {
    /**
     * An unspecified unit returns base, sp goes through density.toPx, em scales base by the value
     * (2em on a base of 16 gives 32), and any other type gives NaN.
     */
    public static final float resolveTextUnit(long textUnit, float base, Density density) {
        if (TextUnits.isEqual(textUnit, TextUnits.UNSPECIFIED)) {
            return base;
        } else {
            long type = TextUnits.type(textUnit);
            if (TextUnitTypes.isEqual(type, 4294967296L)) {
                return density.toPx(textUnit);
            } else {
                return TextUnitTypes.isEqual(type, 8589934592L) ? base * TextUnits.value(textUnit) : Float.NaN;
            }
        }
    }

    public static final float resolveScaledTextUnit(long textUnit, float base, Density density) {
        long type = TextUnits.type(textUnit);
        float result;
        if (TextUnitTypes.isEqual(type, 4294967296L)) {
            // Above a font scale of 1.05, the sp value is taken relative to base expressed in sp:
            // 24sp with a base of 32 px that converts to 16sp gives 24 / 16 * 32 = 48. At or below
            // 1.05 the value is converted with plain toPx.
            if (density.getFontScale() > 1.05) {
                result = TextUnits.value(textUnit);
                long baseInSp = density.toSp(base);
                result /= TextUnits.value(baseInSp);
                return result * base;
            } else {
                return density.toPx(textUnit);
            }
        } else {
            // Em multiplies base by the value, and any other type makes the product NaN.
            if (TextUnitTypes.isEqual(type, 8589934592L)) {
                result = TextUnits.value(textUnit);
            } else {
                result = Float.NaN;
            }

            return result * base;
        }
    }

    public static final void setColorSpan(Spannable spannable, long color, int start, int end) {
        // A colour equal to 16 adds no span, and any other value is converted with toArgb. Flag 33
        // is SPAN_EXCLUSIVE_EXCLUSIVE, used by every setSpan here, so text inserted at either edge
        // falls outside the span.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(RandomUtil.toArgb(color)), start, end, 33);
        }

    }

    public static final void setFontSizeSpan(Spannable spannable, long fontSize, Density density, int start, int end) {
        long type = TextUnits.type(fontSize);
        if (TextUnitTypes.isEqual(type, 4294967296L)) {
            // Sp becomes an AbsoluteSizeSpan in rounded pixels (dip false), em becomes a
            // RelativeSizeSpan that uses the value as its multiplier, and other types add nothing.
            spannable.setSpan(new AbsoluteSizeSpan(MathUtils.roundToInt(density.toPx(fontSize)), false), start, end, 33);
        } else {
            if (TextUnitTypes.isEqual(type, 8589934592L)) {
                spannable.setSpan(new RelativeSizeSpan(TextUnits.value(fontSize)), start, end, 33);
            }

        }
    }

    public static final void setLocaleSpan(Spannable spannable, LocaleGroup localeGroup, int start, int end) {
        // A null group adds no span; otherwise each LocaleKey contributes its locale, in order, to
        // the LocaleList.
        if (localeGroup != null) {
            ArrayList list = new ArrayList(CollectionUtils.collectionSizeOrDefault(localeGroup, 10));

            for (LocaleKey key : localeGroup.items) {
                list.add(key.locale);
            }

            Locale[] locales = (Locale[]) list.toArray(new Locale[0]);
            spannable.setSpan(new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf(locales, locales.length))), start, end, 33);
        }

    }

    public static final void setSpan(Spannable spannable, Object span, int start, int end) {
        spannable.setSpan(span, start, end, 33);
    }
}
