package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

public final class CommRequestCompanion {
    public final KSerializer<CommRequest> serializer() {
        // The serializer returned for CommRequest is its shared plugin serializer
        // instance.
        return CommRequest.Companion.serializer();
    }
}
