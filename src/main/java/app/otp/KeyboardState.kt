package app.otp

/** Whether the soft keyboard is shown; KeyboardVisibilityListener sets it from the visible frame. */
enum class KeyboardState {
    Opened,
    Closed,
}
