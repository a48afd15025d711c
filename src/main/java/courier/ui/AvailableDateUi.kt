/*
 * Immutable UI item pairing a MoscowDate with its selection state.
 */
package courier.ui

import app.core2.MoscowDate

data class AvailableDateUi(
    val isSelected: Boolean,
    val date: MoscowDate
)
