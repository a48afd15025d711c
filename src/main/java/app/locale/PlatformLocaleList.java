/*
 * Holds a platform LocaleList behind the LocaleListProvider interface and delegates equality,
 * hashing and text to it.
 */
package app.locale;

import android.os.LocaleList;

public final class PlatformLocaleList implements LocaleListProvider {
    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // Expects the other object to be a LocaleListProvider and compares the list it returns
        // with the wrapped one.
        return this.localeList.equals(((LocaleListProvider) obj).getLocaleList());
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
