package cn.lormetro.android.core.ffi;

import unnamed.rk0;

/**
 * Endpoints are addressed by a long id in delete and setPrimaryEndpoint. add and update take
 * request objects instead.
 */
public interface EndpointManagerInterface
{
    public static final Companion COMPANION = Companion.$$INSTANCE;

    Object activeConnectionUrl(rk0 continuation);

    Object add(AddEndpointRequest addEndpointRequest, rk0 continuation);

    Object delete(long id, rk0 continuation);

    Object list(rk0 continuation);

    Object listHealth(rk0 continuation);

    Object primaryEndpoint(rk0 continuation);

    Object rebindActiveConnection(rk0 continuation);

    Object refreshAndRebindActiveConnection(rk0 continuation);

    Object refreshAndRebindActiveConnectionSimple(rk0 continuation);

    Object refreshHealth(rk0 continuation);

    Object setPrimaryEndpoint(long id, rk0 continuation);

    Object update(UpdateEndpointRequest updateEndpointRequest, rk0 continuation);

    public static final class Companion
    {
        static final Companion $$INSTANCE = new Companion();

        private Companion()
        {
        }
    }
}
