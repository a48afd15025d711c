package app.locale;

/**
 * Holds a platform locale list; two providers are equal when their lists are.
 */
public interface LocaleListProvider {
    Object getLocaleList();
}
