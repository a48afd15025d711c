/*
 * Implements MeasurePolicy2 by forwarding all four size queries to another MeasurePolicy2 held in
 * a state object. Each query reads the delegate from that state at call time, so whatever the
 * state holds then decides the answer.
 */
package app.ui.popup;

import app.lambdas.MeasurePolicy2;
import app.lambdas.FixedOffsetPolicy;

import androidx.compose.runtime.i1_2;
import androidx.compose.runtime.k1_2;
import androidx.compose.runtime.n0_2;

import units.Density;
import units.LayoutDirection;

public final class DelegatingPositionProvider implements MeasurePolicy2 {
    public final n0_2 state;

    public DelegatingPositionProvider() {
        // Without an argument, the delegate is FixedOffsetPolicy(0).
        this(new FixedOffsetPolicy(0));
    }

    public DelegatingPositionProvider(MeasurePolicy2 measurePolicy2) {
        // The field is declared n0_2 but read through i1_2 below, so the object returned here must
        // be both.
        this.state = k1_2.f(measurePolicy2, null, 2);
    }

    @Override
    public final int minWidth(Density density) {
        return ((MeasurePolicy2) ((i1_2) this.state).getValue()).minWidth(density);
    }

    @Override
    public final int minHeight(Density density) {
        return ((MeasurePolicy2) ((i1_2) this.state).getValue()).minHeight(density);
    }

    @Override
    public final int maxWidth(Density density, LayoutDirection layoutDirection) {
        return ((MeasurePolicy2) ((i1_2) this.state).getValue()).maxWidth(density, layoutDirection);
    }

    @Override
    public final int maxHeight(Density density, LayoutDirection layoutDirection) {
        return ((MeasurePolicy2) ((i1_2) this.state).getValue()).maxHeight(density, layoutDirection);
    }
}
