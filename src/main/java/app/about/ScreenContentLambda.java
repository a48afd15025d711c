/*
 * Two composable lambdas share one class. Id 0 treats value as text and renders
 * AboutComponentsKt.IconLabelRow, and any other id treats value as a click callback and renders
 * SectionRowKt.SectionRow. Both branches use the same stored modifier, and the constructor drops
 * its flags argument.
 */
package app.about;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import promo.SectionRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.ui.lambdas.ComposeUtils;

public final class ScreenContentLambda implements Function2 {

    public final Modifier modifier;
    public final Object value;
    public final int id;

    /**
     * The id must agree with the type of value, a String for id 0 and a Function0 otherwise,
     * because the cast happens only on invoke.
     */
    public ScreenContentLambda(Modifier modifier, Object value, int flags, int id) {
        this.id = id;
        this.modifier = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.id) {
            case 0: {
                String text = (String) this.value;
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // This branch passes changedFlags(1) while SectionRow gets changedFlags(7); in
                // both branches the caller's changed value is unused.
                AboutComponentsKt.IconLabelRow(this.modifier, text, composer, ComposeUtils.changedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Function0 onClick = (Function0) this.value;
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int changed = ComposeUtils.changedFlags(7);
                SectionRowKt.SectionRow(this.modifier, onClick, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
