package ru.quasavia.sdk;

import ru.galtano.mobile.R;

/**
 * The card-payment SDK's resource ids. Its layouts, ids and strings are in the app's res/, so these are aliases
 * of the app's generated R (aapt writes classes named R only).
 */
public final class SdkResources {
    private SdkResources() {
    }

    public static final class id {
        public static final int button_finish = R.id.button_finish;
        public static final int compose_view = R.id.compose_view;
        public static final int icon_status = R.id.icon_status;
        public static final int image_drag_handle = R.id.image_drag_handle;
        public static final int text_description = R.id.text_description;
        public static final int text_status = R.id.text_status;
    }

    public static final class layout {
        public static final int dialog_cpsdk_payment_finish = R.layout.dialog_cpsdk_payment_finish;
        public static final int dialog_cpsdk_payment_sbp = R.layout.dialog_cpsdk_payment_sbp;
        public static final int dialog_cpsdk_payment_tinkoffpay = R.layout.dialog_cpsdk_payment_tinkoffpay;
        public static final int layout_googlepay_button = R.layout.layout_googlepay_button;
    }

    public static final class string {
        public static final int default_error_message = R.string.default_error_message;
    }
}
