/*
 * Fills the bottom sheet's column by rendering StateContent with the value 300 and a
 * DialogCancelAction built from this sheet.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class BottomSheetContentLambda(val sheet: PermissionBottomSheetFragment) {

    @Composable
    public operator fun ColumnScope.invoke() {
        StateContent.renderState(
            300L,
            DialogCancelAction(sheet),
        )
    }
}
