/*
 * Wraps a platform LocaleList and builds one from a comma-separated string of language tags.
 * Equality, hashing and text all come from the wrapped list.
 */
package app.locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Shared instance returned for null or empty input, holding a list with no locales.
     */
    public static final LocaleListCompat EMPTY;
    public final PlatformLocaleList localeList;

    public static final class PseudoLocales {
        public static final int FLAGS;

        static {
            FLAGS = 0;
            new Locale("en", "XA");
            new Locale("ar", "XB");
        }
    }

    static {
        EMPTY = new LocaleListCompat(new PlatformLocaleList(new LocaleList(new Locale[0])));
    }

    public LocaleListCompat(PlatformLocaleList platformLocaleList) {
        this.localeList = platformLocaleList;
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // The -1 limit keeps trailing empty pieces, so "en,fr," yields three pieces. No trimming
        // is done, so a space after a comma stays part of the next tag passed to
        // Locale.forLanguageTag.
        String[] split = str.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < split.length; i++) {
            String str2 = split[i];
            int i2 = PseudoLocales.FLAGS;
            localeArr[i] = Locale.forLanguageTag(str2);
        }
        return new LocaleListCompat(new PlatformLocaleList(new LocaleList(localeArr)));
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the wrapped lists, so two instances built from the same tag string are equal.
        return (obj instanceof LocaleListCompat) && this.localeList.equals(((LocaleListCompat) obj).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.localeList.toString();
    }
}
