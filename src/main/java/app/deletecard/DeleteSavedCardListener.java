/*
 * Callback that receives the DeleteSavedCardBottomSheet from which deletion of a saved card was
 * requested.
 */
package app.deletecard;

import ru.galtano.mobile.ui.featureScreens.cardpayment.deletecardbottomsheet.DeleteSavedCardBottomSheet;

public interface DeleteSavedCardListener {

    void onSavedCardDeleteRequested(
        DeleteSavedCardBottomSheet sheet
    );
}
