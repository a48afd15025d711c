/*
 * Restart lambda shared by three composables. kind selects PointDetails, ToggleSection or
 * showDetailsCard, and invoke calls the chosen one again with the stored modifier, data and
 * content, using p0 as the Composer.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.editprofile.AccountFormKt;
import app.ui.compose4.ToggleSectionKt;
import app.ui.lambdas.ComposeUtils;

import editprofile.EditProfileUiState;
import zalmero.ZalmeRoState;
import toggle.ToggleState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeRenderer implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object data;
    public final Function1 content;
    /**
     * Flags of the original call; each branch sets bit 0 on them before passing the result through
     * ComposeUtils.updateFlags.
     */
    public final int flags;

    public ComposeRenderer(Modifier modifier, Object data, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.content = content;
        this.flags = flags;
    }
    
    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int r;
        switch (this.kind) {
            // Listed first but reached only for kinds other than 0 and 1. data must then be an
            // EditProfileUiState, or the cast fails.
            default:
                r = ComposeUtils.updateFlags(this.flags | 0x1);
                AccountFormKt.showDetailsCard(this.modifier, (EditProfileUiState)this.data, (Function1)this.content, (Composer)p0, r);
                return Unit.INSTANCE;
            case 1:
                r = ComposeUtils.updateFlags(this.flags | 0x1);
                ToggleSectionKt.ToggleSection(this.modifier, (ToggleState)this.data, (Function1)this.content, (Composer)p0, r);
                return Unit.INSTANCE;
            case 0:
                r = ComposeUtils.updateFlags(this.flags | 1);
                ZalmeRoContent.PointDetails(this.modifier, (ZalmeRoState)this.data, this.content, (Composer)p0, r);
                return Unit.INSTANCE;
                
        }
    }
}
