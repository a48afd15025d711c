/*
 * Makes a clickable node act as an on/off switch. A click calls the onChange function with the
 * inverse of the initial value, and applySemantics reports value as ToggleState.On or Off. The
 * click action is a ToggleAction built in the constructor, and the node keeps a ToggleCallback
 * built around itself.
 */
package settings;

import A.j_2;

import clickable.ClickableNode;

import reflect.PropertyRef;

import semantics.SemanticsKey;
import semantics.SemanticsKeys;
import semantics.SemanticsReceiver;
import semantics.SemanticsRole;
import semantics.SemanticsSetters;

import state.ToggleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnOffSettingItem extends ClickableNode {
    public boolean value;
    public Function1<? super Boolean, Unit> onChange;
    public final ToggleCallback listener;

    public OnOffSettingItem(boolean z, j_2 interactionSource, boolean z2, SemanticsRole role, Function1 function1) {
        // ToggleAction copies z when it is built, so a click reports !z even if value changes
        // later; for z=true the click calls function1 with false.
        super(interactionSource, null, false, z2, null, role, new ToggleAction(function1, z));
        this.value = z;
        this.onChange = function1;
        this.listener = new ToggleCallback(this, 0);
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        ToggleState status;
        // Maps true to ToggleState.On and false to ToggleState.Off.
        if (this.value) {
            status = ToggleState.On;
        } else {
            status = ToggleState.Off;
        }
        PropertyRef<Object>[] properties = SemanticsSetters.properties;
        SemanticsKey key = SemanticsKeys.toggleState;
        PropertyRef<Object> property = SemanticsSetters.properties[24];
        receiver.set(key, status);
    }

    public OnOffSettingItem() {
        // Not meant to be called.
        throw null;
    }
}
