/*
 * Handles the inline player's fullscreen button by handing playback to FullscreenVideoActivity
 * instead of resizing the view. On a click it builds an Intent carrying the video URL, the current
 * playback position and the muted flag. It starts that Intent through the supplied launcher, so
 * any result returns to whoever registered the launcher.
 */
package app.gallery.video;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import app.gallery.model.MediaItem;

import androidx.activity.result.ActivityResultLauncher;

import androidx.media3.common.Player;

import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity;

public final class FullscreenButtonListener implements androidx.media3.ui.PlayerView.FullscreenButtonClickListener {
    public final androidx.media3.ui.PlayerView playerView;
    public final Context context;
    public final ActivityResultLauncher<Intent> launcher;
    public final MediaItem.Video video;
    public final MutableState mutedState;

    public FullscreenButtonListener(
            androidx.media3.ui.PlayerView playerView,
            Context context,
            ActivityResultLauncher<Intent> launcher,
            MediaItem.Video video,
            MutableState mutedState
    ) {
        this.playerView = playerView;
        this.context = context;
        this.launcher = launcher;
        this.video = video;
        this.mutedState = mutedState;
    }

    @Override
    public final void onFullscreenButtonClick(boolean isFullScreen) {
        androidx.media3.ui.PlayerView view = this.playerView;
        // The button is put back in its non-fullscreen state because this view never enters
        // fullscreen itself.
        view.setFullscreenButtonState(false);

        Intent intent = new Intent(this.context, FullscreenVideoActivity.class);
        intent.putExtra("video_url", this.video.getUrl());

        Player player = view.getPlayer();
        // When the view has no player attached, the position extra is stored as null instead of a
        // number.
        intent.putExtra("video_position", player != null ? player.getCurrentPosition() : null);
        // mutedState must hold a non-null Boolean, or this cast or the unboxing throws.
        intent.putExtra("is_muted", ((Boolean)this.mutedState.getValue()).booleanValue());

        ActivityResultLauncher<Intent> launcher = this.launcher;
        launcher.launch(intent);
    }

}
