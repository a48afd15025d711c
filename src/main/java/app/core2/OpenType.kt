package app.core2

/**
 * How MainActivity.openLink opens a link: as a native screen where one matches (else the web
 * view, or for NATIVE the home tab), always in the web view, or in an external app.
 */
enum class OpenType {
    NATIVE_OR_WEB,
    NATIVE,
    WEB,
    NATIVE_OR_EXTERNAL,
}
