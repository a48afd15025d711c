package app.ui.compose8

/** The text field's input phase: focused, or unfocused with or without text (TextFieldKt picks it; TextFieldCursorColor and the label fade spec in ComposeLambdaDispatcher read it). */
enum class InputPhase {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
