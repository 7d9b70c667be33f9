/*
 * Task that writes a stream reset for one stream id and error code through the connection's
 * writer. If the write throws an IOException, the whole connection is closed with PROTOCOL_ERROR
 * as both codes and the exception as cause. It returns Unit in both cases, so the failure never
 * reaches the caller.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStreamTask implements Function0 {
    public final Connection connection;
    public final int streamId;
    public final long errorCode;

    @Override // unnamed.BooleanSupplier
    public final Object invoke() {
        Connection connection = this.connection;
        int i = this.streamId;
        long j = this.errorCode;
        try {
            connection.writer.rstStream(i, j);
        } catch (IOException e) {
            ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
            connection.close(errorCode2, errorCode2, e);
        }
        return Unit.INSTANCE;
    }

    public ResetStreamTask(Connection connection, int i, long j) {
        this.connection = connection;
        this.streamId = i;
        this.errorCode = j;
    }
}
