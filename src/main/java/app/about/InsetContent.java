/*
 * Composable content lambdas with two modes, chosen by the constructor used. One mode forwards a
 * modifier, wishes state and two callbacks to showWishes. The other computes content padding from
 * system-bar insets and hands it to a three-argument content lambda. The four object fields are
 * untyped because each constructor stores different types in them, and invoke casts them back
 * according to kind.
 */
package app.about;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;

import app.certificate2.CertificateWishesUi;
import app.ui.lambdas.ComposeUtils;

import androidx.compose.ui.layout.SubcomposeMeasureScope;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import compose.ModifierBridge;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InsetContent implements Function2 {

    /**
     * Holds the Modifier for kind 0 and the SubcomposeMeasureScope for kind 1; the next three
     * fields are likewise typed only by kind, so a mismatch fails at the cast in invoke.
     */
    public final Object target;
    public final Object extra;
    public final Object extraValue;
    public final Function callback;
    public final int kind;

    public InsetContent(Modifier modifier, CertificateWishesUi wishes, Function0 onClick, Function1 onChange, int flags) {
        this.kind = 0;
        this.target = modifier;
        this.extra = wishes;
        this.extraValue = onClick;
        this.callback = onChange;
    }

    public InsetContent(SubcomposeMeasureScope scope, ArrayList list, Integer bottomPx, Function3 content) {
        this.kind = 1;
        this.target = scope;
        this.extra = list;
        this.extraValue = bottomPx;
        this.callback = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int kind = this.kind;
        Function callback = this.callback;
        Object extraValue = this.extraValue;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) target;
                CertificateWishesUi wishes = (CertificateWishesUi) extra;
                Function0 onClick = (Function0) extraValue;
                Function1 onChange = (Function1) callback;
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // The wishes content gets flags from ComposeUtils.changedFlags(7), not from the
                // caller's changed value.
                WishesContentKt.showWishes(modifier, wishes, onClick, onChange, composer, ComposeUtils.changedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                SubcomposeMeasureScope scope = (SubcomposeMeasureScope) target;
                ArrayList list = (ArrayList) extra;
                Integer bottomPx = (Integer) extraValue;
                Function3 content = (Function3) callback;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Example: changed = 2 while the composer is skipping: this branch skips to the
                // group end and returns without invoking content.
                if (!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                WindowInsets holder = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
                // The scope serves as the density for turning insets into padding values and, on
                // the next line, for converting the pixel bottom value to dp.
                PaddingValues insetsScope = WindowInsetsKt.asPaddingValues(holder, scope);
                // An explicit bottom value wins only when there are items; otherwise the insets decide.
                float bottom = !list.isEmpty() && bottomPx != null ? InsetBridge.toDp(scope, bottomPx.intValue()) : InsetBridge.calculateBottomPadding(insetsScope);
                // Top padding is always zero, and start and end come from the insets resolved
                // against the scope's layout direction, so they swap sides in right-to-left
                // layouts.
                content.invoke(ModifierBridge.paddingValues(ModifierBridge.calculateStartPadding(insetsScope,
                        scope.getLayoutDirection()), 0.0F,
                        ModifierBridge.calculateEndPadding(insetsScope, scope.getLayoutDirection()), bottom), composer, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
