/*
 * One-off commands for the ZenriMex screen: refresh it, show a message or snackbar, or close it.
 */
package zenrimex

import app.snackbar.SnackbarType

sealed class ZenriMexAction {
    /**
     * isVisible is false when omitted.
     */
    class Refresh(val isVisible: Boolean = false) : ZenriMexAction()

    /** Показать сообщение */
    class ShowMessage(val message: String) : ZenriMexAction()

    /** Закрыть экран */
    object Close : ZenriMexAction()

    /** Показать снэкбар */
    data class ShowSnackbar(val text: String, val snackbarStyle: SnackbarType) : ZenriMexAction()
}
