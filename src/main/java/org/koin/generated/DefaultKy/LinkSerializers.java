/*
 * Returns the shared LinkSerializer instance as the serializer for Link.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class LinkSerializers {
    public final KSerializer<Link> serializer() {
        return LinkSerializer.INSTANCE;
    }
}
