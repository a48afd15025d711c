package sid.sdk.ui.models.root

/**
 * Theme Mode this library
 */
enum class UIColorMode {
    /** Включена светлая тема. */
    LIGHT,
    /** Включена темная тема. */
    DARK,
    /** Тема определяется автоматически. */
    AUTO
}
