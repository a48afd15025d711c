package theme

/** The status bar icons a screen asks for: the theme's own, or light icons over a dark screen. */
enum class StatusBarStyle {
    SYSTEM_DEFAULT,
    LIGHT,
}
