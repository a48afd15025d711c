/*
 * Returns the kotlinx serializer for PaintSpec from its companion.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class PaintSpecSerializers {
    public final KSerializer<PaintSpec> serializer() {
        return PaintSpec.Companion.serializer();
    }
}
