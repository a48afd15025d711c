/*
 * Holds one ProducerScope in a final field, exposed through the BatchListener type it implements.
 */
package org.koin.generated.DefaultKy;

public final class ComponentHolder implements BatchListener {
    public final kotlinx.coroutines.channels.ProducerScope component;

    public ComponentHolder(kotlinx.coroutines.channels.ProducerScope component) {
        this.component = component;
    }
}
