/*
 * Binds the Google Pay button layout, whose RelativeLayout root is the only view held; bind
 * performs no child lookups and just checks the view and casts it.
 */
package ru.quasavia.sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ru.quasavia.sdk.SdkResources;

public final class LayoutGooglepayButtonBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private LayoutGooglepayButtonBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    public static LayoutGooglepayButtonBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView; a root that is not a
        // RelativeLayout throws ClassCastException.
        if (view != null) {
            return new LayoutGooglepayButtonBinding((RelativeLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutGooglepayButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutGooglepayButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; attaching by hand
        // requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(SdkResources.layout.layout_googlepay_button, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
