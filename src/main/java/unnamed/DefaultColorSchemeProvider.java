/*
 * Holds one shared coroutine scope instance whose context is always the EmptyContext.EMPTY value.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;

public final class DefaultColorSchemeProvider implements CoroutineScope {
   public static final DefaultColorSchemeProvider INSTANCE = new DefaultColorSchemeProvider();

   @Override
   public final CoroutineContext getCoroutineContext() {
      return EmptyContext.EMPTY;
   }
}
