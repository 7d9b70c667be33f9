package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventEmitter2 implements EventSource {
    public final NavigationChannel channel;

    public EventEmitter2() {
        // With DROP_OLDEST the oldest buffered event is discarded when the buffer is full, rather
        // than the sender waiting.
        this.channel = SharedFlows.create(0, 16, OverflowStrategy.DROP_OLDEST, 1);
    }

    @Override
    public final EventStream events() {
        return this.channel;
    }

    public final Object emit(UiEvent event, Continuation continuation) {
        Object result = this.channel.emit(event, continuation);
        // The suspension marker is passed through; any other result is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final void tryEmit(UiEvent event) {
        this.channel.tryEmit(event);
    }
}
