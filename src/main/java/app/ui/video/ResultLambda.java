/*
 * Serves five unrelated callbacks through one two-argument function, selected by kind. They return
 * a fullscreen video's playback state to its caller, fetch an article page, draw a sort option's
 * title, and compose a card-payment screen or a spacer. The target field is cast per branch. The
 * meaning of the two invoke arguments also changes with kind: a position and mute flag, a page and
 * page size, or a composer and changed value.
 */
package app.ui.video;

import android.content.Intent;

import app.ui.lambdas.ComposeUtils;

import app.ui.sizing.AppLocals;
import app.ui.sizing.DefaultCache;
import app.ui.sizing.Typography;

import app.article.ui.ArticlesListViewModel;

import compose.TextKt;

import app.cardform.CardBrandUiKt;

import coroutines.CoroutineLauncher;

import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutine.bridge.SingleBuilder;

import sort2.SortDomain;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import ru.galtano.mobile.ui.featureScreens.cardpayment.CardPaymentFragment;
import ru.galtano.mobile.ui.videoScreen.FullscreenVideoActivity;

public final class ResultLambda implements Function2 {
    public final int kind;
    /**
     * Cast in each branch to the type that branch needs: activity, view model, SortDomain,
     * fragment or Modifier.
     */
    public final Object target;

    public ResultLambda(int flags, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ResultLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    FullscreenVideoActivity fullscreenVideoActivity = (FullscreenVideoActivity) target;
                    // In this branch the first argument is a playback position and the second a
                    // mute flag, not a composer.
                    long position = ((Long) first).longValue();
                    boolean muted = ((Boolean) second).booleanValue();
                    int flags = FullscreenVideoActivity.$stable;
                    // The extras keys video_position and is_muted carry the playback state back
                    // with the activity result.
                    Intent intent = new Intent();
                    intent.putExtra("video_position", position);
                    intent.putExtra("is_muted", muted);
                    // Here -1 is Activity.RESULT_OK, and the 1 passed to setRequestedOrientation
                    // is the portrait constant. The result is set before the job is launched on
                    // the activity's lifecycle scope.
                    fullscreenVideoActivity.setResult(-1, intent);
                    fullscreenVideoActivity.setRequestedOrientation(1);
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fullscreenVideoActivity), null, null, new SetOrientationAndFinishJob(fullscreenVideoActivity), 3);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ArticlesListViewModel viewModel = (ArticlesListViewModel) target;
                    int page = ((Integer) first).intValue();
                    int pageSize = ((Integer) second).intValue();
                    // The page fetcher's return value is passed back as this callback's result,
                    // for example whatever it yields for page 2 with page size 20.
                    return viewModel.getArticlesPaging().getPageFetcher().invoke(page, pageSize);
                }
            case 2:
                {
                    SortDomain sortDomain = (SortDomain) target;
                    Composer composer2 = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    // The title is drawn when the low two bits of changed are not 2 or the
                    // composer is not skipping. For example, changed = 2 while skipping goes to
                    // skipToGroupEnd, while changed = 0 always draws.
                    if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                        String title = sortDomain.getUiTitle().invoke(composer2, 0);
                        long color = composer2.consume(DefaultCache.LOCAL).textColor();
                        ((Typography) composer2.consume(AppLocals.LOCAL)).getClass();
                        // The title text is drawn with the theme text colour and the body15 style,
                        // and the other arguments are left at zero or null.
                        TextKt.Text(title, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.body15, composer2, 0, 0, 65530);
                        return Unit.INSTANCE;
                    }
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CardPaymentFragment cardPaymentFragment = (CardPaymentFragment) target;
                    Composer composer2 = (Composer) first;
                    ((Integer) second).intValue();
                    int updatedChangedFlags = ComposeUtils.updateChangedFlags(1);
                    // The whole screen is delegated to the fragment's Content composable.
                    cardPaymentFragment.Content(composer2, updatedChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) target;
                    Composer composer2 = (Composer) first;
                    ((Integer) second).intValue();
                    // Any kind above 3 ends here, rendering a spacer with the stored Modifier.
                    CardBrandUiKt.renderSpacer(modifier, composer2, ComposeUtils.updateChangedFlags(7));
                    return Unit.INSTANCE;
                }
        }
    }
}
