/*
 * A PagerState whose page count comes from a lambda kept in snapshot state, so callers can swap
 * the lambda without recreating the state. Saver is the StateSaver that rememberPagerState passes
 * to rememberSaveable.
 */
package app.actions3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import common.StateSaverLambda;
import restore.RestoreLambda;
import saveable.StateSaver;
import savers.SaverFactory;

public final class RememberedPagerState extends PagerState {
    public static final StateSaver Saver = SaverFactory.create(new StateSaverLambda(1), new RestoreLambda(3));
    public final MutableState<Function0<Integer>> pageCountProvider;

    public RememberedPagerState(int initialPage, float initialPageOffsetFraction, Function0<Integer> pageCount) {
        // PagerState takes the offset fraction first and the page second, the reverse of this
        // constructor's order.
        super(initialPageOffsetFraction, initialPage);
        this.pageCountProvider = SnapshotStateKt.mutableStateOf(pageCount, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final int getPageCount() {
        // The stored lambda is called on every read, so the page count is never cached.
        return ((Number) ((Function0) ((MutableState) this.pageCountProvider).getValue()).invoke()).intValue();
    }
}
