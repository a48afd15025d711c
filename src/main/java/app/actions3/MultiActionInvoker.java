/*
 * Packs seven unrelated UI and analytics actions into one Function0 type. The tag passed at
 * construction picks the branch of invoke, and receiver and argument are cast to whatever that
 * branch needs, so a mismatched pairing fails only when the callback runs. Some branches perform a
 * side effect and return Unit. Others return a value: a Boolean for the backward page attempt, the
 * current link text, or a newly built lazy layout object.
 */
package app.actions3;

import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseAnalyticsLogger;

import bundles.BundleUtils;

import app.colors.LinkType;
import app.colors.Request2;

import app.product.actions.ProductCardState;

import app.productscreen.state.ProductScreenActions;

import text.AnnotatedTextBuilder;
import app.compose.widgets.TextLinkState;

import androidx.compose.foundation.lazy.layout.i0_2;
import android.content.Intent;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import collections.EmptyMap;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;
import holders.ValueHolder;
import annotated.AnnotatedText;
import lazylayout.LazyItemProvider;
import lazylayout.LazyKeyProvider;
import snapshots.InteractionSnapshotList;

import ru.galtano.mobile.model.commonRepositories.product.ProductDetailStateful;
import ru.galtano.mobile.ui.featureScreens.product.ProductCardFragment;
import ru.galtano.mobile.ui.featureScreens.reviewlist.model.ReviewUiModel;

public final class MultiActionInvoker implements Function0 {
    public final int tag;
    public final Object receiver;
    public final Object argument;

    public MultiActionInvoker(Object obj, int i, Object obj2) {
        this.tag = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        boolean z;
        AnnotatedText annotatedText;
        int i = this.tag;
        Object obj = this.receiver;
        Object obj2 = this.argument;
        switch (i) {
            case 0:
                PagerState pagerState = (PagerState) obj;
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                // As with a backward page step elsewhere, true means a scroll coroutine was
                // launched, not that it finished.
                if (pagerState.getCanScrollBackward()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new InsetContentHost(pagerState, null), 3);
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                // The receiver must be the content variant of the card state; any other state
                // fails this cast.
                ProductDetailStateful productDetailStateful = ((ProductCardState.ContentState) ((ProductCardState) obj)).productMainData.product;
                ProductCardFragment productCardFragment = (ProductCardFragment) obj2;
                String shareUrl = productDetailStateful.getShareUrl();
                String title = productDetailStateful.getTitle();
                productCardFragment.getClass();
                // A plain-text SEND intent carries the share URL as its text and the product title
                // as its title, and is shown through the system chooser with no chooser title.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", shareUrl);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TITLE", title);
                productCardFragment.startActivity(Intent.createChooser(intent, null));
                return Unit.INSTANCE;
            case 2:
                TextLinkState textLinkState = (TextLinkState) obj;
                AnnotatedText annotatedText2 = (AnnotatedText) obj2;
                // A null link state skips all work and returns the argument unchanged.
                if (textLinkState != null) {
                    InteractionSnapshotList interactionSnapshotList = textLinkState.pendingListeners;
                    if (interactionSnapshotList.isEmpty()) {
                        annotatedText = textLinkState.text;
                    } else {
                        // Each pending listener edits one builder that starts from the current
                        // text, in list order, so with two listeners the second sees the first
                        // one's changes.
                        AnnotatedTextBuilder annotatedTextBuilder = new AnnotatedTextBuilder(textLinkState.text);
                        int size = interactionSnapshotList.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            ((Function1) interactionSnapshotList.get(i2)).invoke(annotatedTextBuilder);
                        }
                        annotatedText = annotatedTextBuilder.text;
                    }
                    // The rebuilt text is stored back, so the next call starts from it; if it is
                    // null, the argument text is returned instead.
                    textLinkState.text = annotatedText;
                    if (annotatedText != null) {
                        annotatedText2 = annotatedText;
                    }
                }
                return annotatedText2;
            case 3:
                ((Function1) obj).invoke((ReviewUiModel) obj2);
                return Unit.INSTANCE;
            case 4:
                // Built fresh on every call, with an empty map passed between the item and key
                // providers.
                return new i0_2((LazyItemProvider) obj, EmptyMap.INSTANCE, (LazyKeyProvider) obj2);
            case 5:
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) obj;
                String errorName = (String) obj2;
                FirebaseAnalyticsLogger firebaseAnalyticsLogger = analyticsTracker.firebaseLogger;
                firebaseAnalyticsLogger.getClass();
                Bundle bundle = new Bundle();
                // The event is logged under the name error_sms, with the error name under the
                // error_name key.
                BundleUtils.putNonEmptyString("error_name", errorName, bundle);
                firebaseAnalyticsLogger.logEvent(bundle, "error_sms");
                return Unit.INSTANCE;
            // Reached by any tag other than 0 to 5. The holder's request must be a Request2, and
            // its content, path and method are passed in that order to the constructor link
            // callback.
            default:
                ProductScreenActions productScreenActions = (ProductScreenActions) obj;
                ValueHolder compositeKeyHashCode = (ValueHolder) obj2;
                Function3<String, String, LinkType, Unit> composableFunction3 = productScreenActions.onConstructorLinkClick;
                Request2 request2 = (Request2) compositeKeyHashCode.request;
                composableFunction3.invoke(request2.content, request2.path, request2.method);
                return Unit.INSTANCE;
        }
    }
}
