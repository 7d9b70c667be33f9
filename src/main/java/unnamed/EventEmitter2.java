/*
 * Implements a mutable interaction source on one shared flow: emit and tryEmit write to it, and
 * getInteractions hands that same flow to collectors.
 */
package unnamed;

import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventEmitter2 implements MutableInteractionSource {
    public final MutableSharedFlow channel;

    public EventEmitter2() {
        // No replay and 16 buffered events; when the buffer is full the oldest event is dropped,
        // so emitters are not held up by slow collectors.
        this.channel = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);
    }

    @Override
    public final Flow getInteractions() {
        return this.channel;
    }

    public final Object emit(Interaction event, Continuation continuation) {
        Object result = this.channel.emit(event, continuation);
        // Maps the flow's result to Unit unless the call suspended, in which case the suspend
        // marker is passed back.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final boolean tryEmit(Interaction event) {
        return this.channel.tryEmit(event);
    }
}
