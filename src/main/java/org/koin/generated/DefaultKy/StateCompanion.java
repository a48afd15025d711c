package org.koin.generated.DefaultKy;

/**
 * Companion for StateModel, returning StateModelSerializer.INSTANCE.
 */
public final class StateCompanion {
    public final ye.a_2<StateModel> serializer() {
        return StateModelSerializer.INSTANCE;
    }
}
