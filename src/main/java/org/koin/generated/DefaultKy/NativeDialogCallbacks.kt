package org.koin.generated.DefaultKy

/** What NativeBottomSheetFragment runs when it detaches (NativeDialogLauncher sets it). */
typealias DetachCallback = () -> Unit

/** The detach action a native sheet has until a listener is set: does nothing. */
object DefaultDetachAction : () -> Unit {
    override fun invoke() {}
}
