/*
 * Zero-argument callback that runs one of six deferred actions chosen by variant, reading its two
 * untyped fields as different types per variant. Variants 0, 2 and 4 call a Function1 with a
 * filter value, a property's link or a product attribute. Variant 1 wraps a String in
 * AnnotatedText and passes it to a w0_2 object's a method. Variant 3 runs onAction and then sets a
 * MutableState to true. Any other value recomputes an OutlineNode's outline.
 */
package app.cysatec.ui;

import app.sorting.ContentDrawScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.w0_2;

import app.filter2.BooleanFilterValue;
import app.delivery2.PickupPointCallbacks;
import app.text.AnnotatedText;
import domain.ProductAttribute;
import domain.ProductProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import outline.OutlineNode;

public final class DeferredActionRunnable implements Function0 {
    public final int variant;
    public final Object $category;
    public final Object $content;

    /**
     * The arguments must have the types the chosen variant casts to, or invoke fails with
     * ClassCastException.
     */
    public DeferredActionRunnable(Object category, int variant, Object content) {
        this.variant = variant;
        this.$category = category;
        this.$content = content;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.$category).invoke((BooleanFilterValue) this.$content);
                return Unit.INSTANCE;
            case 1:
                ((w0_2) this.$category).a(new AnnotatedText((String) this.$content));
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.$category).invoke(((ProductProperty) this.$content).link);
                return Unit.INSTANCE;
            case 3:
                ((PickupPointCallbacks) this.$category).onAction.invoke();
                ((MutableState) this.$content).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.$category).invoke((ProductAttribute) this.$content);
                return Unit.INSTANCE;
            default:
                OutlineNode node = (OutlineNode) this.$category;
                ContentDrawScope contentDrawScope = (ContentDrawScope) this.$content;
                // The shape is asked for an outline at the size from the scope's a field and the
                // scope's layout direction, with the scope itself passed as the density argument;
                // the result replaces node.outline.
                node.outline = node.shape.createOutline(contentDrawScope.a.size(), contentDrawScope.getLayoutDirection(), contentDrawScope);
                return Unit.INSTANCE;
        }
    }
}
