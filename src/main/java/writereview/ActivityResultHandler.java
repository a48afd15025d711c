/*
 * Handles a Boolean activity result for one of two fragments. For a write-review screen, a true
 * result adds the fragment's photoUri to its view model as a one-item list. For a CyteRenFragment,
 * a true result turns the push subscription on.
 */
package writereview;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import kotlin.collections.CollectionsKt;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.cyteRen.CyteRenFragment;
import ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment;

/**
 * caseIndex 0 expects a WriteReviewFragment, and any other value expects a
 * CyteRenFragment. A mismatched fragment makes the cast throw.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final int caseIndex;
    public final BaseFragment fragment;

    public ActivityResultHandler(BaseFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        // A false result does nothing in either branch; a null result throws NullPointerException
        // when unboxed.
        switch (caseIndex) {
            case 0: {
                WriteReviewFragment writeReviewFragment = (WriteReviewFragment) fragment;
                if ((Boolean) o) {
                    Uri photoUri = writeReviewFragment.photoUri;
                    // A true result with no photoUri set is ignored, so no null entry reaches
                    // addPhotos.
                    if (photoUri != null) {
                        writeReviewFragment.getViewModel().addPhotos(CollectionsKt.listOf(photoUri));
                    }
                }
                return;
            }
            default: {
                CyteRenFragment notificationFragment = (CyteRenFragment) fragment;
                if ((Boolean) o) {
                    notificationFragment.getViewModel().onPushSubscriptionToggle(true);
                }
                return;
            }
        }
    }
}
