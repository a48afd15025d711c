/*
 * Abstract address search state; its Selected subclass holds the SelectAddressResult it was built
 * with.
 */
package app.addresssearch;

import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressResult;

public abstract class SelectAddressState {

    public static final class Selected extends SelectAddressState {

        public final SelectAddressResult result;

        public Selected(SelectAddressResult selectedItem) {
            this.result = selectedItem;
        }
    }
}
