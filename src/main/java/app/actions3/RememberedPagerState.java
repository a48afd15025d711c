/*
 * PagerState whose page count is not stored but read through a lambda. The lambda sits in a state
 * object and is invoked on every getPageCount call. Replacing it through pageCountProvider, as
 * rememberPagerState does, changes the count without building a new state.
 */
package app.actions3;

import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.n0_2;

import kotlin.jvm.functions.Function0;

import common.StateSaverLambda;
import restore.RestoreLambda;
import saveable.StateSaver;
import savers.SaverFactory;

public final class RememberedPagerState extends PagerState {
    /**
     * Saver pairing a save lambda and a restore lambda, used by rememberPagerState with
     * rememberSaveable.
     */
    public static final StateSaver Saver = SaverFactory.create(new StateSaverLambda(1), new RestoreLambda(3));
    public final n0_2<Function0<Integer>> pageCountProvider;

    public RememberedPagerState(int initialPage, float initialPageOffsetFraction, Function0<Integer> pageCount) {
        // The superclass takes the offset fraction first and the page second, the reverse of this
        // constructor's order.
        super(initialPageOffsetFraction, initialPage);
        this.pageCountProvider = k1_2.f(pageCount, null, 2);
    }

    @Override
    public final int getPageCount() {
        // The lambda runs on each call, so the count can change between calls. Its result must be
        // a Number.
        return ((Number) ((Function0) ((i1_2) this.pageCountProvider).getValue()).invoke()).intValue();
    }
}
