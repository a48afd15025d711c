/*
 * Implements ComponentInterface by keeping the oe.s_2 instance given at construction.
 */
package org.koin.generated.DefaultKy;

public final class ComponentHolder implements ComponentInterface {
    public final oe.s_2 component;

    public ComponentHolder(oe.s_2 component) {
        this.component = component;
    }
}
