/*
 * Click handler for a two-item choice dialog on the write-review screen. It starts either an image
 * picker or the camera, asking for camera permission first when it has not been granted.
 */
package writereview;

import android.content.DialogInterface;

import androidx.activity.result.ActivityResultLauncher;

import ru.galtano.mobile.ui.featureScreens.writereview.WriteReviewFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.core.content.PermissionChecker;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final WriteReviewFragment fragment;

    public PermissionDialogListener(WriteReviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WriteReviewFragment fragment = this.fragment;
        // Item 0 picks an image, item 1 takes a photo with the camera.
        if (which != 0) {
            // Any other item index returns without doing anything.
            if (which != 1) {
                return;
            }
            // A result of 0 is PERMISSION_GRANTED, so the camera opens at once; any other result
            // falls through to the permission request.
            if (PermissionChecker.checkSelfPermission(fragment.requireContext(), "android.permission.CAMERA") == 0) {
                fragment.launchCamera();
                return;
            }
            fragment.requestPermissionLauncher.launch("android.permission.CAMERA");
            return;
        }
        ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> pickMediaLauncher = fragment.pickMedia;
        androidx.activity.result.PickVisualMediaRequest request = new androidx.activity.result.PickVisualMediaRequest();
        // Restricting the request to ImageOnly keeps videos out of the picker.
        request.setMediaType$activity_release(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE);
        pickMediaLauncher.launch(request);
    }
}
