package unnamed;

public final class DefaultColorSchemeProvider implements CoroutineScope {
   public static final DefaultColorSchemeProvider INSTANCE = new DefaultColorSchemeProvider();

   /**
    * Always returns the empty context; one shared instance exists.
    */
   @Override
   public final ExecutionContext getColorScheme() {
      return EmptyContext.EMPTY;
   }
}
