/*
 * Reacts to a Boolean permission result: true opens the camera, and false shows an error snackbar
 * with a fixed message instead.
 */
package writereview;

import androidx.activity.result.ActivityResultCallback;

import ru.galtano.mobile.ui.base.BaseFragment;
import ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment;

import app.snackbar.SnackbarType;

public final class CameraPermissionResult implements ActivityResultCallback {
    public final WriteReviewFragment fragment;

    public CameraPermissionResult(WriteReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object o) {
        // Unboxing makes a null result throw NullPointerException.
        boolean booleanValue = (Boolean) o;
        WriteReviewFragment fragment = this.fragment;
        if (booleanValue) {
            // Returns early, so the error snackbar appears only when the result is false.
            fragment.launchCamera();
            return;
        }
        fragment.showSnackbar("\u041d\u0435\u043e\u0431\u0445\u043e\u0434\u0438\u043c\u043e \u0440\u0430\u0437\u0440\u0435\u0448\u0435\u043d\u0438\u0435 \u043d\u0430 \u043a\u0430\u043c\u0435\u0440\u0443", SnackbarType.ERROR);
    }
}
