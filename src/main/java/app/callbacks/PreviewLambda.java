/*
 * Composable lambda with two bodies chosen by kind: kind 0 draws the catalog ContentHeader with
 * the captured modifier, and any other kind draws the shared Background. Both bodies cast the
 * incoming int without using it and pass flags computed from 1.
 */
package app.callbacks;

import app.game.background.BackgroundComposables;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class PreviewLambda implements Function2 {

    public final int kind;
    public final Modifier content;

    /**
     * The middle int is dropped; the Modifier is stored in the field named content.
     */
    public PreviewLambda(Modifier modifier, int unused, int kind) {
        this.kind = kind;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                int i1 = ComposeUtils.updateChangedFlags(1);
                CatalogComposables.ContentHeader(content, composer, i1);
                break;
            // Every kind other than 0 lands here, so both 1 and -5 draw Background.
            default:
                i1 = ComposeUtils.updateChangedFlags(1);
                BackgroundComposables.Background(content, composer, i1);
                break;
        }
        return Unit.INSTANCE;
    }

}
