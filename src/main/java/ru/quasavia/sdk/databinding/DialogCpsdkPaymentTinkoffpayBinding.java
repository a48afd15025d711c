/*
 * Binds the Tinkoff Pay dialog layout to typed fields. It uses the same four child IDs as the
 * finish dialog: button, status icon, description and status text. inflate loads the layout and
 * bind looks each child up in turn. A missing child throws a NullPointerException naming its
 * resource, and the root must be a ConstraintLayout.
 */
package ru.quasavia.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quasavia.sdk.SdkResources;

public final class DialogCpsdkPaymentTinkoffpayBinding implements ViewBinding {
    public final Button buttonFinish;
    public final ImageView iconStatus;
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView; both come from the single cast of the root view.
     */
    public final ConstraintLayout root;
    public final TextView textDescription;
    public final TextView textStatus;

    private DialogCpsdkPaymentTinkoffpayBinding(ConstraintLayout constraintLayout, Button button, ImageView imageView, ConstraintLayout constraintLayout2, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.buttonFinish = button;
        this.iconStatus = imageView;
        this.root = constraintLayout2;
        this.textDescription = textView;
        this.textStatus = textView2;
    }

    public static DialogCpsdkPaymentTinkoffpayBinding bind(View view) {
        // viewId is reassigned before every lookup, so when a check fails the message names that
        // view; for example, a missing text_status yields its resource name after the other three
        // were found.
        int viewId = SdkResources.id.button_finish;
        Button button = (Button) ViewBindings.findChildViewById(view, viewId);
        if (button != null) {
            viewId = SdkResources.id.icon_status;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (imageView != null) {
                // A root that is not a ConstraintLayout throws ClassCastException.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                viewId = SdkResources.id.text_description;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
                if (textView != null) {
                    viewId = SdkResources.id.text_status;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, viewId);
                    if (textView2 != null) {
                        return new DialogCpsdkPaymentTinkoffpayBinding(constraintLayout, button, imageView, constraintLayout, textView, textView2);
                    }
                }
            }
        }
        // Only reached when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static DialogCpsdkPaymentTinkoffpayBinding inflate(LayoutInflater layoutInflater) {
        // Passing no parent means the root is created without container layout parameters.
        return inflate(layoutInflater, null, false);
    }

    public static DialogCpsdkPaymentTinkoffpayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated unattached and added by hand when attachToParent is true; in that
        // case viewGroup must not be null.
        View inflate = layoutInflater.inflate(SdkResources.layout.dialog_cpsdk_payment_tinkoffpay, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
