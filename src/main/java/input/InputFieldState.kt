package input

/**
 * The controller of a text input field as app/city2/InputFieldContent reads it: whether the field
 * is active (the clear button shows only for an active field that holds text).
 */
interface InputFieldState {
    fun isActive(): Boolean
}
