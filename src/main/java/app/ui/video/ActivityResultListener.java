/*
 * Performs the activity's one-time injection step once its context becomes available. The injected
 * flag on the activity keeps later callbacks from repeating it.
 */
package app.ui.video;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.di.ParentComponent;

import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity;

public final class ActivityResultListener implements OnContextAvailableListener {
    public final VideoActivityBase activity;

    public ActivityResultListener(VideoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        VideoActivityBase videoActivityBase = this.activity;
        // The flag is set before the component is fetched, so a failure below is not retried on a
        // later callback.
        if (!videoActivityBase.injected) {
            videoActivityBase.injected = true;
            // The activity component; FullscreenVideoActivity has no injected fields of its own.
            ParentComponent parentComponent = (ParentComponent) videoActivityBase.generatedComponent();
            // The cast throws ClassCastException for any VideoActivityBase that is not a
            // FullscreenVideoActivity.
            FullscreenVideoActivity fullscreenVideoActivity = (FullscreenVideoActivity) videoActivityBase;
            parentComponent.getClass();
        }
    }
}
