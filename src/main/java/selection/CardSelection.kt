package selection

import app.navigation.SavedCardUi

/**
 * The saved-card list's two actions: the "edit" link beside the title, and a tap on one card, which selects it.
 */
class CardSelection(
    val onEditClick: () -> Unit,
    val onChange: (SavedCardUi) -> Unit,
)
