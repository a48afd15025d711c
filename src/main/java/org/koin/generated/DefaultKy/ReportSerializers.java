/*
 * Returns the kotlinx serializer for ConfigResponse from its companion.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ReportSerializers {
    public final KSerializer<ConfigResponse> serializer() {
        return ConfigResponse.Companion.serializer();
    }
}
