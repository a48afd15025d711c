/*
 * Holds one deferred composable call, chosen by kind. Kind 0 shows the status for a MailUiState,
 * and any other kind draws the paging loading footer with a Modifier. The content object must be
 * of the type its kind expects, or the cast in invoke fails.
 */
package app.ui.state;

import app.ui.lambdas.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.TwoArgFunction;

import kotlin.Unit;

import app.products.ui.PagingLoadingFooter;

import app.checkout.delivery.MailUiState;

public final class ComposableThunk implements TwoArgFunction {
    public final int kind;
    public final Object content;
    public final int changedBits;

    /**
     * The parameter order differs from the field order: the first int is the changed bits and the
     * second is the kind.
     */
    public ComposableThunk(int i, int i2, Object obj) {
        this.kind = i2;
        this.content = obj;
        this.changedBits = i;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Setting the low bit before updateChangedFlags turns stored bits of 4 into 5.
                StateContent.showStatus((MailUiState) this.content, composer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
            default:
                Composer footerComposer = (Composer) composerArg;
                ((Integer) changed).getClass();
                // This branch handles every kind other than 0, so an unexpected kind still draws
                // the footer.
                PagingLoadingFooter.pagingLoadingFooter((Modifier) this.content, footerComposer, ComposeUtils.updateChangedFlags(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }
}
