/*
 * Navigation targets the delivery selection screen can request, one nested subclass each. The exit
 * target carries no data. The other three each hold the argument object for the screen they open,
 * and receivers tell them apart by type.
 */
package ru.galtano.mobile.ui.featureScreens.selectdelivery;

import ru.galtano.mobile.ui.featureScreens.zalmero.model.ZalmeRoArgs;
import ru.galtano.mobile.ui.featureScreens.selectaddress.model.SelectAddressArgs;
import ru.galtano.mobile.ui.featureScreens.selectpayment.SelectPaymentArgs;

public abstract class SelectDeliveryDestination {

    public static final class ExitDestination extends SelectDeliveryDestination {
        /**
         * Holds no state, so one shared instance serves every exit request.
         */
        public static final ExitDestination INSTANCE = new ExitDestination();
    }

    public static final class ZalmeRoDestination extends SelectDeliveryDestination {
        /**
         * Arguments handed to the ZalmeRo screen when this target is chosen.
         */
        public final ZalmeRoArgs zalmeRoArgs;

        public ZalmeRoDestination(ZalmeRoArgs zalmeRoArgs) {
            super();
            this.zalmeRoArgs = zalmeRoArgs;
        }
    }

    public static final class SelectAddressDestination extends SelectDeliveryDestination {
        /**
         * Arguments for opening address selection.
         */
        public final SelectAddressArgs selectAddressArgs;

        public SelectAddressDestination(SelectAddressArgs selectAddressArgs) {
            super();
            this.selectAddressArgs = selectAddressArgs;
        }
    }

    public static final class SelectPaymentDestination extends SelectDeliveryDestination {
        /**
         * Arguments for opening payment selection.
         */
        public final SelectPaymentArgs selectPaymentArgs;

        public SelectPaymentDestination(SelectPaymentArgs selectPaymentArgs) {
            super();
            this.selectPaymentArgs = selectPaymentArgs;
        }
    }
}
