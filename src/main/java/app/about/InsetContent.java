/*
 * Composable lambdas whose kind is fixed by the constructor that built them. Kind 0 forwards a
 * modifier, the wishes and the click and change callbacks to WishesContent.showWishes. Any other
 * kind builds padding from the current insets for a content scope and invokes the supplied
 * three-argument content with it. The generic fields are shared by both kinds and are cast back to
 * the types of whichever constructor set them. The flags argument of the first constructor is not
 * stored.
 */
package app.about;

import app.lambdas.InsetsHolder2;
import app.lambdas.InsetsScope;
import app.lambdas.InsetsSource;

import app.certificate2.CertificateWishesUi;
import app.ui.lambdas.ComposeUtils;

import measure.ContentScope;

import android.view.View;

import androidx.compose.runtime.i_2;
import androidx.compose.ui.e_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import callbacks.CatalogListener;

import functions.ComposableFunction2;
import functions.ComposableFunction3;

public final class InsetContent implements ComposableFunction2 {

    public final Object target;
    public final Object extra;
    public final Object extraValue;
    public final CatalogListener callback;
    public final int kind;

    public InsetContent(e_2 modifier, CertificateWishesUi wishes, Function0 onClick, Function1 onChange, int flags) {
        this.kind = 0;
        this.target = modifier;
        this.extra = wishes;
        this.extraValue = onClick;
        this.callback = onChange;
    }

    public InsetContent(ContentScope scope, ArrayList list, Integer bottomPx, ComposableFunction3 content) {
        this.kind = 1;
        this.target = scope;
        this.extra = list;
        this.extraValue = bottomPx;
        this.callback = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each field is copied to a local once, and each branch casts these locals back to its own
        // types.
        int kind = this.kind;
        CatalogListener callback = this.callback;
        Object extraValue = this.extraValue;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0: {
                e_2 modifier = (e_2) target;
                CertificateWishesUi wishes = (CertificateWishesUi) extra;
                Function0 onClick = (Function0) extraValue;
                Function1 onChange = (Function1) callback;
                i_2 composer = (i_2) composerObject;
                ((Number) changedObject).intValue();
                // The changed value is unboxed and dropped, and showWishes receives the fixed
                // changedFlags(7) value.
                WishesContent.showWishes(modifier, wishes, onClick, onChange, composer, ComposeUtils.changedFlags(7));
                return Unit.a;
            }
            default: {
                ContentScope scope = (ContentScope) target;
                ArrayList list = (ArrayList) extra;
                Integer bottomPx = (Integer) extraValue;
                ComposableFunction3 content = (ComposableFunction3) callback;
                i_2 composer = (i_2) composerObject;
                int changed = (Integer) changedObject;
                // Same bit test as the other lambdas: changed 2 yields false, E is called, and the
                // branch returns before any inset work.
                if (!composer.p(changed & 1, (changed & 3) != 2)) {
                    composer.E();
                    return Unit.a;
                }
                WeakHashMap<View, InsetsHolder2> viewHolders = InsetsHolder2.viewHolders;
                // The InsetsSource is looked up for this composer, and a new InsetsScope pairing
                // it with the content scope is built on every run of this branch.
                InsetsSource holder = InsetsHolder2.Companion.current(composer).holder;
                InsetsScope insetsScope = new InsetsScope(holder, scope);
                // An explicit bottom value wins only when there are items; otherwise the insets decide.
                float bottom = !list.isEmpty() && bottomPx != null ? scope.toDp(bottomPx.intValue()) : insetsScope.fallbackBottom();
                // Example: with items present and bottomPx 48, bottom is scope.toDp(48). With an
                // empty list, or with bottomPx null, bottom comes from fallbackBottom(). The top
                // argument is 0, and content is invoked with a changed value of 0.
                content.invoke(androidx.compose.foundation.layout.f_2.b(androidx.compose.foundation.layout.f_2.d(insetsScope,
                        scope.getLayoutDirection()), 0.0F,
                        androidx.compose.foundation.layout.f_2.c(insetsScope, scope.getLayoutDirection()), bottom, 2), composer, 0);
                return Unit.a;
            }
        }
    }
}
