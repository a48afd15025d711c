/*
 * An immutable pair of flags, whether signed and whether an action is loading, with value
 * equality: equals compares both booleans and hashCode combines them, so equal states hash alike.
 * The no-arg constructor and DEFAULT both set each flag to false.
 */
package app.settings;

import ui.StateProvider;

import ru.galtano.mobile.ui.base.UiState;

public final class SettingsState implements StateProvider {
    public final boolean isActionLoading;

    public final boolean isSigned;

    public SettingsState(boolean isSigned, boolean isActionLoading) {
        this.isSigned = isSigned;
        this.isActionLoading = isActionLoading;
    }

    @Override
    public final UiState getState() {
        // The flags do not affect the result, and every call returns a new UiState.Content.
        return new UiState.Content();
    }

    @Override
    public final int hashCode() {
        // For example, isSigned true and isActionLoading false give 1231 * 31 + 1237 = 39398.
        int result = Boolean.hashCode(this.isSigned) * 31;
        return Boolean.hashCode(this.isActionLoading) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SettingsState(isSigned=");
        sb.append(this.isSigned);
        sb.append(", isActionLoading=");
        sb.append(this.isActionLoading);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsState)) {
            return false;
        }
        SettingsState other = (SettingsState) obj;
        if (this.isSigned != other.isSigned) {
            return false;
        }
        if (this.isActionLoading != other.isActionLoading) {
            return false;
        }
        return true;
    }

    public static final SettingsState DEFAULT = new SettingsState(false, false);

    public SettingsState() {
        this(false, false);
    }
}
