/*
 * Gets the kotlinx.serialization KSerializer for StandName from the StandName companion's
 * serializer().
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;
import sid.sdk.global.models.StandName;

public final class StandNameSerializerHolder {
    public final KSerializer<StandName> serializer() {
        return StandName.Companion.serializer();
    }
}
