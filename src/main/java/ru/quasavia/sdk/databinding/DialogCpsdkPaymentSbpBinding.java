/*
 * Binds the SBP payment dialog layout. bind finds the Compose host view and the drag handle image
 * by ID under a ConstraintLayout root, and inflate loads the layout before delegating to bind. A
 * missing child raises a NullPointerException naming its resource ID.
 */
package ru.quasavia.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quasavia.sdk.SdkResources;

public final class DialogCpsdkPaymentSbpBinding implements ViewBinding {
    public final ComposeView composeView;
    public final ImageView imageDragHandle;
    private final ConstraintLayout rootView;
    /**
     * Holds the same view as rootView.
     */
    public final ConstraintLayout root;

    private DialogCpsdkPaymentSbpBinding(ConstraintLayout constraintLayout, ComposeView composeView, ImageView imageView, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.composeView = composeView;
        this.imageDragHandle = imageView;
        this.root = constraintLayout2;
    }

    public static DialogCpsdkPaymentSbpBinding bind(View view) {
        // viewId holds the ID being looked up, so the exception names the first missing view; if
        // compose_view is absent, image_drag_handle is never checked.
        int viewId = SdkResources.id.compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(view, viewId);
        if (composeView != null) {
            viewId = SdkResources.id.image_drag_handle;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (imageView != null) {
                // Throws ClassCastException if the layout root is not a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                return new DialogCpsdkPaymentSbpBinding(constraintLayout, composeView, imageView, constraintLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static DialogCpsdkPaymentSbpBinding inflate(LayoutInflater layoutInflater) {
        // Without a parent, the root view receives no layout parameters from a container.
        return inflate(layoutInflater, null, false);
    }

    public static DialogCpsdkPaymentSbpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true the view is added manually,
        // which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(SdkResources.layout.dialog_cpsdk_payment_sbp, viewGroup, false);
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
