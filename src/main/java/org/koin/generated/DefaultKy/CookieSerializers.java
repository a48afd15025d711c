/*
 * Returns the shared ScopeItemSerializer instance as the serializer for ScopeItem.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class CookieSerializers {
    public final KSerializer<ScopeItem> serializer() {
        return ScopeItemSerializer.INSTANCE;
    }
}
