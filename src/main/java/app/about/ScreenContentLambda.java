package app.about;

import androidx.compose.runtime.i_2;
import androidx.compose.ui.e_2;

import promo.SectionRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import functions.ComposableFunction2;

import app.ui.lambdas.ComposeUtils;

/**
 * What value holds depends on id: id 0 needs a String label, and any other id needs a Function0
 * click handler. A mismatch throws ClassCastException at invoke.
 */
public final class ScreenContentLambda implements ComposableFunction2 {

    public final e_2 modifier;
    public final Object value;
    public final int id;

    public ScreenContentLambda(e_2 modifier, Object value, int flags, int id) {
        this.id = id;
        this.modifier = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.id) {
            case 0: {
                String text = (String) this.value;
                i_2 composer = (i_2) composerObject;
                ((Number) changedObject).intValue();
                AboutComponentsKt.IconLabelRow(ComposeUtils.changedFlags(1), composer, this.modifier, text);
                return Unit.a;
            }
            default: {
                Function0 onClick = (Function0) this.value;
                i_2 composer = (i_2) composerObject;
                ((Number) changedObject).intValue();
                // This branch passes changedFlags(7), while id 0 passes changedFlags(1). The
                // caller's changed value only has to be a Number.
                int changed = ComposeUtils.changedFlags(7);
                SectionRow.sectionRow(this.modifier, onClick, composer, changed);
                return Unit.a;
            }
        }
    }
}
