/*
 * Keeps the arguments of one EditProfileComposables.EditProfileContent call so it can be run again
 * later as a Function2 that takes a Composer and an Integer. invoke ignores the Integer, passes
 * the stored state, onAction and theme straight through, rebuilds the changed flags and returns
 * Unit.
 */
package app.editprofile;

import app.ui.lambdas.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.snackbar.SnackbarHostState;

import editprofile.EditProfileActions;
import editprofile.EditProfileUiState;

import androidx.compose.runtime.Composer;

public final class EditProfileContentLambda implements Function2 {
    public final EditProfileUiState state;
    public final SnackbarHostState onAction;
    public final EditProfileActions theme;
    public final int changed;
    public final int flags;

    public EditProfileContentLambda(final EditProfileUiState state, final SnackbarHostState onAction, final EditProfileActions theme, final int changed, final int mask) {
        this.state = state;
        this.onAction = onAction;
        this.theme = theme;
        this.changed = changed;
        this.flags = mask;
    }

    @Override
    public final Object invoke(Object p0, Object o2) {
        Composer composer = (Composer)p0;
        ((Integer)o2).intValue();
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so a stored 6 goes in as
        // 7; the mask in flags is passed on unchanged.
        int changedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        EditProfileComposables.EditProfileContent( this.state, this.onAction, this.theme, composer, changedFlags, this.flags);
        return Unit.INSTANCE;
    }


}
