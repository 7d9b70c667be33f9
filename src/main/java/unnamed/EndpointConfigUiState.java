/*
 * Immutable UI state for endpoint configuration: loading and saving flags plus an optional error
 * message. It has value-based equality and hashing and a copy helper driven by a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EndpointConfigUiState {
    public final String errorMessage;
    public final boolean isLoading;
    public final boolean isSaving;

    public EndpointConfigUiState(boolean isLoading, boolean isSaving, String errorMessage) {
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.errorMessage = errorMessage;
    }

    /**
     * Each set mask bit keeps the existing field (bit 1 isLoading, bit 2 isSaving, bit 4
     * errorMessage). For example, mask 5 keeps isLoading and errorMessage but takes the new
     * isSaving.
     */
    public static EndpointConfigUiState copy$default(EndpointConfigUiState state, boolean isLoading, boolean isSaving, String errorMessage, int mask) {
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            isSaving = state.isSaving;
        }
        String message = (mask & 4) != 0 ? state.errorMessage : errorMessage;
        // Rejects a null state even when mask is 0 and no field was read from it.
        state.getClass();
        return new EndpointConfigUiState(isLoading, isSaving, message);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EndpointConfigUiState)) {
            return false;
        }
        EndpointConfigUiState that = (EndpointConfigUiState) other;
        if (this.isLoading != that.isLoading) {
            return false;
        }
        if (this.isSaving != that.isSaving) {
            return false;
        }
        return Intrinsics.areEqual(this.errorMessage, that.errorMessage);
    }

    @Override
    public final int hashCode() {
        // Hashes isLoading, folds in isSaving with multiplier 31, then adds the message hash, or 0
        // when the message is null.
        int hash = Helpers.hashBoolean(Boolean.hashCode(this.isLoading) * 31, 31, this.isSaving);
        String message = this.errorMessage;
        return hash + (message == null ? 0 : message.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("EndpointConfigurationUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", isSaving=");
        sb.append(this.isSaving);
        sb.append(", errorMessage=");
        return ExceptionUtils.finish(sb, this.errorMessage, ")");
    }
}
