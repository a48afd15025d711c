/*
 * Returns the one shared RootShowSerializer instance, so every caller gets the same serializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class RootShowSerializers {
    public final KSerializer<RootShow> serializer() {
        return RootShowSerializer.INSTANCE;
    }
}
