/*
 * Declares endpoint operations as compiled suspend functions: each takes a Continuation and
 * returns either its result or the coroutine suspension marker. Endpoints are addressed by long
 * ids in delete and setPrimaryEndpoint.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;
import kotlin.coroutines.Continuation;

public interface EndpointManagerInterface
{
    public static final Companion COMPANION = Companion.$$INSTANCE;

    Object activeConnectionUrl(Continuation continuation);

    Object add(AddEndpointRequest addEndpointRequest, Continuation continuation);

    Object delete(long id, Continuation continuation);

    /**
     * Only list types its continuation, so its result is known here to be a List of EndpointInfo;
     * the other continuations are raw.
     */
    Object list(Continuation<? super List<EndpointInfo>> continuation);

    Object listHealth(Continuation continuation);

    Object primaryEndpoint(Continuation continuation);

    Object rebindActiveConnection(Continuation continuation);

    Object refreshAndRebindActiveConnection(Continuation continuation);

    Object refreshAndRebindActiveConnectionSimple(Continuation continuation);

    Object refreshHealth(Continuation continuation);

    Object setPrimaryEndpoint(long id, Continuation continuation);

    Object update(UpdateEndpointRequest updateEndpointRequest, Continuation continuation);

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        private Companion()
        {
        }
    }
}
