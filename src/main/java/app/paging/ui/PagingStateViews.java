package app.paging.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function4;

import paging2.PagingState;

/**
 * Java forwarder: the lowered Kotlin callers pass the composer themselves, which Kotlin allows only for a
 * Java method. PagingStateContent = PagedUI (same slots in the same order, same flags).
 */
public final class PagingStateViews {
    private PagingStateViews() {
    }

    public static void PagingStateContent(Modifier modifier, PagingState pagingState, Function4 idleContent, Function4 loadingContent, Function4 errorContent, Function4 emptyContent, Function4 content, Composer composer, int changed, int defaults) {
        PagingStateContentKtKt.PagedUI(modifier, pagingState, idleContent, loadingContent, errorContent, emptyContent, content, composer, changed, defaults);
    }
}
