/*
 * Composable content lambda that picks one of five screens by kind and forwards its three captured
 * objects to it. Kind 0 turns a placeable's width and height into pixel sizes with the density and
 * hands the resulting IntSize to an animation spec. Kinds 1 to 3 render the shelf, a book info
 * section and the order filter chips, and any other kind renders a single book selection block.
 */
package app.otp;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.bookreader.ui.BookInfoSections;
import app.orders2.OrderFiltersChipsKt;
import app.pageselection.blocks.SingleBookSelectionBlock;
import app.productpage2.ProductPageActions;
import app.productpage2.ProductPageState;
import app.productscreen.state.ProductScreenActions;
import app.productscreen.state.ProductScreenState;
import app.ui.lambdas.ComposeUtils;
import catalog.ItemDetails;
import compose.internal.AnimationSpec;
import constructor.ConstructorComposables;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import layout.Placeable;
import logging.DebugLogger;
import pages.ConstructorPage;
import unit.Density;
import unit.IntSize;

import java.util.List;

public final class ScopedContentLambda implements Function2 {
    /**
     * Set to 0 by the first constructor, otherwise to the value given to the second; any value
     * above 3 falls to the default branch.
     */
    public final int kind;
    /**
     * content, data and action are cast to different types in each branch, so the kind passed in
     * must match the objects supplied; a mismatch fails with ClassCastException on invoke.
     */
    public final Object content;
    public final Object data;
    public final Object action;

    public ScopedContentLambda(AnimationSpec content, Density data, Placeable action) {
        this.kind = 0;
        this.content = content;
        this.data = data;
        this.action = action;
    }

    /**
     * flags is not stored.
     */
    public ScopedContentLambda(Object content, Object data, Object action, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.data = data;
        this.action = action;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                AnimationSpec animationSpec = (AnimationSpec) this.content;
                Density density = (Density) this.data;
                Placeable placeable = (Placeable) this.action;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // The first argument is the low bit of the changed value, and the second is
                // whether its low two bits differ from 2. For example, 6 gives 0 and false, and 5
                // gives 1 and true. When this returns false, E is called instead of the animation.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    // Both dimensions go through density.roundToPx before sizeOf, so the spec sees
                    // whole-pixel sizes.
                    animationSpec.invoke(new IntSize(DebugLogger.sizeOf(density.roundToPx(placeable.width), density.roundToPx(placeable.height))), composer, 0);
                } else {
                    composer.E();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.content;
                ProductScreenState productScreenState = (ProductScreenState) this.data;
                ProductScreenActions productScreenActions = (ProductScreenActions) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The caller's changed value is dropped; as in every branch from 1 on, the callee
                // gets flags rebuilt from the constant 1.
                ConstructorComposables.renderShelfWithModifier(modifier, productScreenState, productScreenActions, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ProductScreenState productScreenState = (ProductScreenState) this.content;
                ConstructorPage.Section section = (ConstructorPage.Section) this.data;
                ProductScreenActions productScreenActions = (ProductScreenActions) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                BookInfoSections.BookInfoItem(productScreenState, section, productScreenActions, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) this.content;
                List list = (List) this.data;
                Function1 function1 = (Function1) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                OrderFiltersChipsKt.OrderFiltersChips(modifier, list, function1, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                ProductPageState productPageState = (ProductPageState) this.content;
                ItemDetails.Item item = (ItemDetails.Item) this.data;
                ProductPageActions productPageActions = (ProductPageActions) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SingleBookSelectionBlock.renderSingleBook(productPageState, item, productPageActions, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
