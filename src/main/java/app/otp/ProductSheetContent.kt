package app.otp

/** Whether a bottom sheet over a map is open or closed; effects expand the sheet when it turns Opened. */
enum class ProductSheetContent {
    Opened,
    Closed,
}
