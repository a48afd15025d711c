/*
 * Makes a clickable node report its boolean value field to accessibility as the selected semantics
 * property. All click handling comes from ClickableNode through the seven-argument constructor.
 * applySemantics reads value on each call, so the reported state is whatever value holds at that
 * moment.
 */
package settings;

import A.j_2;

import clickable.ClickableNode;
import clickable.IndicationFactory;

import reflect.PropertyRef;

import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;
import semantics.SemanticsRole;
import semantics.SemanticsSetters;

import kotlin.jvm.functions.Function0;

public final class BooleanSettingItem extends ClickableNode {
    public boolean value;

    public BooleanSettingItem() {
        // Not meant to be called.
        throw null;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        boolean z = this.value;
        PropertyRef<Object>[] properties = SemanticsSetters.properties;
        SemanticsKey key = SemanticsKeys.selected;
        PropertyRef<Object> property = SemanticsSetters.properties[21];
        // Only the selected key and the current value reach the receiver, so false is reported as
        // not selected.
        receiver.set(key, z);
    }

    public BooleanSettingItem(j_2 interactionSource, IndicationFactory indicationFactory, boolean z, boolean z2, String str, SemanticsRole role, Function0 function0) {
        super(interactionSource, indicationFactory, z, z2, str, role, function0);
    }
}
