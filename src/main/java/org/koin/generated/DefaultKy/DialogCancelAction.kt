/*
 * Cancels the owner fragment's dialog, and does nothing when it has none.
 */
package org.koin.generated.DefaultKy

class DialogCancelAction(val owner: PermissionBottomSheetFragment) : Function0<Unit> {
   override operator fun invoke() {
      owner.dialog?.cancel()
   }
}
