/*
 * Gives the serializer for StateModel, always StateModelSerializer.INSTANCE.
 */
package org.koin.generated.DefaultKy;

public final class StateCompanion {
    public final kotlinx.serialization.KSerializer<StateModel> serializer() {
        return StateModelSerializer.INSTANCE;
    }
}
