/*
 * Returns the shared PartnerPropertySerializer instance as the serializer for PartnerProperty2.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ErrorSerializers {
    public final KSerializer<PartnerProperty2> serializer() {
        return PartnerPropertySerializer.INSTANCE;
    }
}
