/*
 * Gives the serializer for SIDFonts, always SIDFontsSerializer.INSTANCE.
 */
package org.koin.generated.DefaultKy;

import sid.sdk.global.models.SIDFonts;

public final class FontsCompanion {
    public final kotlinx.serialization.KSerializer<SIDFonts> serializer() {
        return SIDFontsSerializer.INSTANCE;
    }
}
