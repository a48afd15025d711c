/*
 * Returns the kotlinx serializer for ELKDataResponse from its companion.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ResultSerializers {
    public final KSerializer<ELKDataResponse> serializer() {
        return ELKDataResponse.Companion.serializer();
    }
}
