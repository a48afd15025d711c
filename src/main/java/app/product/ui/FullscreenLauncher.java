/*
 * Handles the fullscreen button of an inline PlayerView by handing playback to
 * FullscreenVideoActivity. The click puts the view's button back to its normal state. It then
 * packs the video URL, the current playback position and the mute flag into an Intent and starts
 * it through the result launcher, so the result comes back to whoever registered that launcher.
 */
package app.product.ui;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;
import androidx.media3.ui.PlayerView;

import androidx.media3.common.Player;
import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;
import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity;

public final class FullscreenLauncher implements PlayerView.FullscreenButtonClickListener {
    public final PlayerView $playerView;
    public final Context $context;
    public final ActivityResultLauncher $launcher;
    public final ProductDetailStateful.ProductMedia.Video $video;
    public final MutableState<Boolean> $mutedState;

    public FullscreenLauncher(PlayerView playerView, Context context, ActivityResultLauncher activityResultLauncher, ProductDetailStateful.ProductMedia.Video video, MutableState<Boolean> mutableState) {
        this.$playerView = playerView;
        this.$context = context;
        this.$launcher = activityResultLauncher;
        this.$video = video;
        this.$mutedState = mutableState;
    }

    @Override
    public final void onFullscreenButtonClick(boolean isFullScreen) {
        PlayerView playerView = this.$playerView;
        playerView.setFullscreenButtonState(false);
        Intent intent = new Intent(this.$context, FullscreenVideoActivity.class);
        intent.putExtra("video_url", this.$video.getUrl());
        Player lifecycleOwnerHolder = playerView.getPlayer();
        // By Java overload rules this Long goes in as a Serializable extra, not a primitive long.
        // It is null when the view has no player attached.
        intent.putExtra("video_position", lifecycleOwnerHolder != null ? Long.valueOf(lifecycleOwnerHolder.getCurrentPosition()) : null);
        // The mute flag is read from the state at click time, so it reflects the latest toggle
        // rather than the value at construction.
        intent.putExtra("is_muted", this.$mutedState.getValue().booleanValue());
        this.$launcher.launch(intent);
    }
}
