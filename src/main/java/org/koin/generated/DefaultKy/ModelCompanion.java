package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class ModelCompanion {
    /**
     * Returns the shared ELKRootSerializer instance, typed as a KSerializer of ComposeOwner.
     */
    public final KSerializer<ComposeOwner> serializer() {
        return ComposeOwner.Companion.serializer();
    }
}
