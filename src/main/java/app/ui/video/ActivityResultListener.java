package app.ui.video;

import androidx.activity.ComponentActivity;

import listeners.ContextAvailableListener;

import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity;

public final class ActivityResultListener implements ContextAvailableListener {
    public final VideoActivityBase activity;

    public ActivityResultListener(VideoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        VideoActivityBase videoActivityBase = this.activity;
        // The flag is set before the component lookup, so the body runs at most once per activity,
        // even if the listener fires again or the lookup throws.
        if (!videoActivityBase.injected) {
            videoActivityBase.injected = true;
            LambdaFactoryC lambdaFactoryC = (LambdaFactoryC) videoActivityBase.generatedComponent();
            // This cast throws ClassCastException for any VideoActivityBase that is not a
            // FullscreenVideoActivity.
            FullscreenVideoActivity fullscreenVideoActivity = (FullscreenVideoActivity) videoActivityBase;
            lambdaFactoryC.getClass();
        }
    }
}
