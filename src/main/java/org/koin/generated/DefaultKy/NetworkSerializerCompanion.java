/*
 * Gives the shared SIDNetworkSerializer.INSTANCE as the KSerializer for SIDNetwork.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDNetwork;

public final class NetworkSerializerCompanion {
    public final kotlinx.serialization.KSerializer<SIDNetwork> serializer() {
        return SIDNetworkSerializer.INSTANCE;
    }
}
