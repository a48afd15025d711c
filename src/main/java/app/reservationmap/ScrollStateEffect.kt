/*
 * Fully expands the bottom sheet, suspending until expand returns. It is launched when the search
 * field gains focus.
 */
package app.reservationmap

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun ScrollStateEffect(scaffoldState: BottomSheetScaffoldState) {
    scaffoldState.bottomSheetState.expand()
}
