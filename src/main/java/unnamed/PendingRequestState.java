/*
 * State object carrying one mutable RequestHandle, which is null until assigned.
 */
package unnamed;

public final class PendingRequestState extends StateBase {
    public RequestHandle request;
}
