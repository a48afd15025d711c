/*
 * Returns the kotlinx serializer for RootELKResponse from its companion.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ScreenStateSerializers {
    public final KSerializer<RootELKResponse> serializer() {
        return RootELKResponse.Companion.serializer();
    }
}
