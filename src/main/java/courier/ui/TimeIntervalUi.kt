/*
 * Immutable UI item holding an interval label for a MoscowDate and its selection state.
 */
package courier.ui

import app.core2.MoscowDate

data class TimeIntervalUi(
    val date: MoscowDate,
    val interval: String,
    val isSelected: Boolean
)
