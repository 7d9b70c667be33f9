/*
 * Declares the four log operations that LogIngress forwards to native code: querying persisted
 * pages, emitting a batch that returns a count, emitting one record, and reading the client
 * minimum level.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

public interface LogIngressInterface {
   LogIngressInterface.Companion Companion = LogIngressInterface.Companion.$$INSTANCE;

   ClientPersistedLogPage queryPersistedLogs(ClientLogQueryRequest request);

   int emitBatch_OGnWXxg(List<ClientLogRecord> records);

   void emitOne(ClientLogRecord record);

   ClientLogLevel getClientMinLevel();

   public static final class Companion {
      static final LogIngressInterface.Companion $$INSTANCE;

      static {
         LogIngressInterface.Companion instance = new LogIngressInterface.Companion();
         $$INSTANCE = instance;
      }

      private Companion() {
      }
   }
}
