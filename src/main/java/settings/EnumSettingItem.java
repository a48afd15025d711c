/*
 * Makes a clickable node publish its ToggleState value under the toggleState semantics key, so
 * accessibility sees whatever state the owner stored. Click behaviour comes from ClickableNode
 * through the seven-argument constructor, and applySemantics reads value at call time.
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

import state.ToggleState;

import kotlin.jvm.functions.Function0;

public final class EnumSettingItem extends ClickableNode {
    public ToggleState value;

    public EnumSettingItem() {
        // Not meant to be called.
        throw null;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        ToggleState state = this.value;
        PropertyRef<Object>[] properties = SemanticsSetters.properties;
        SemanticsKey key = SemanticsKeys.toggleState;
        PropertyRef<Object> property = SemanticsSetters.properties[24];
        // The value is passed as stored, with no mapping, unlike OnOffSettingItem, which converts
        // a boolean.
        receiver.set(key, state);
    }

    public EnumSettingItem(j_2 interactionSource, IndicationFactory indicationFactory, boolean z, boolean z2, String str, SemanticsRole role, Function0 function0) {
        super(interactionSource, indicationFactory, z, z2, str, role, function0);
    }
}
