/*
 * Supplies the SIDTexts serializer by returning the shared SIDTextsSerializer singleton instance.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import sid.sdk.global.models.SIDTexts;

public final class TextsCompanion {
    public final KSerializer<SIDTexts> serializer() {
        return SIDTextsSerializer.INSTANCE;
    }
}
