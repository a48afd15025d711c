package sid.sdk.auth.model

/** The Sber ID button's look: [buttonType] is the value of the `sidButtonType` attribute. */
enum class ButtonType(val buttonType: Int) {
    DEFAULT_TYPE(0),
    WHITE_TYPE(1),
}
