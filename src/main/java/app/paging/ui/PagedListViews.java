package app.paging.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.cysatec.CertificateOrderBridge;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import paging2.PagingState;

/**
 * Java forwarder: the lowered Kotlin callers pass the composer themselves, which Kotlin allows only for a
 * Java method. PagedList takes a Dp (mangled JVM name), so the call goes through a Kotlin bridge; a null
 * modifier or list state = PagedList's default. The null loading footer stays null (no footer).
 */
public final class PagedListViews {
    private PagedListViews() {
    }

    public static void PagedList(Modifier modifier, LazyListState state, PagingState.Content pagingState, Dp spacing, PaddingValues contentPadding, Function0 onLoadMore, Function1 extraContent, Function3 endContent, Function3 loadingContent, Function4 itemContent, Composer composer, int changed, int defaults) {
        CertificateOrderBridge.pagedList(modifier, state, pagingState, spacing.getValue(), contentPadding, onLoadMore, extraContent, endContent, loadingContent, itemContent, composer, 0);
    }
}
