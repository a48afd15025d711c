/*
 * View binding for a layout whose root is a FrameLayout holding two images and two text views.
 * inflate creates the view without attaching it to parent. bind then looks up each child by id and
 * wraps them all, or throws naming the first id it could not find.
 */
package binding;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemLayoutBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView imageStart;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView imageEnd;

    public ItemLayoutBinding(
            @NonNull final FrameLayout root,
            @NonNull final ImageView imageStart,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText,
            @NonNull final ImageView imageEnd
    ) {
        this.root = root;
        this.imageStart = imageStart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageEnd = imageEnd;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        final Object binding = inflater.inflate(R.layout.item_layout, parent, false);
        return bind((View) binding);
    }

    @NonNull
    private static ItemLayoutBinding bind(@NonNull final View rootView) {
        final ImageView imageStart;
        final TextView titleText, subtitleText;
        final FrameLayout root;
        final ImageView imageEnd;

        // Tracks the id being looked up so the error names the missing view
        int id = R.id.image_start;
        // Lookups run in order and stop at the first null, each one storing its id first. For
        // example, if text_secondary is missing, id holds R.id.text_secondary when the exception
        // is built.
        if ((imageStart = (ImageView) ViewBindings.findChildViewById(rootView, id)) != null
                && (titleText = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.text_primary))) != null
                && (subtitleText = (TextView) ViewBindings.findChildViewById(rootView, (id = R.id.text_secondary))) != null
                && (imageEnd = (ImageView) ViewBindings.findChildViewById(rootView, (id = R.id.image_end))) != null) {
            // The root view itself is cast, so a layout whose root is not a FrameLayout fails here
            // with ClassCastException.
            root = (FrameLayout) rootView;

            return new ItemLayoutBinding(root, imageStart, titleText, subtitleText, imageEnd);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

}
