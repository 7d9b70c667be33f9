package unnamed;

/**
 * One two-argument adapter class with several behaviours. switchIndex, fixed at construction,
 * selects which one invoke runs.
 */
public final class SearchFunctionAdapter extends FunctionAdapter implements Function2 {
    public final int switchIndex;

    public SearchFunctionAdapter(int arity, Object receiver, Class owner, String name, String sig, int flags, int switchIndex) {
        super(arity, flags, owner, receiver, name, sig);
        this.switchIndex = switchIndex;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (this.switchIndex) {
            case 0: {
                Composer composer = (Composer) obj1;
                int intValue = ((Number) obj2).intValue();
                ((ComposableLambda) receiver).invoke(intValue, composer);
                return UnitKt.INSTANCE;
            }
            case 1: {
                long rawValue = ((Duration) obj1).rawValue;
                Continuation continuation = (Continuation) obj2;
                ResultViewModel searchViewModel = (ResultViewModel) receiver;
                // Starts the work on the view model's scope and returns at once. The continuation
                // is not used, so callers never wait for the launched block.
                CoroutineBuilders.launch(searchViewModel.scopeHolder.getCoroutineScope(), null, new ResultLaunchBlock(searchViewModel, rawValue, null, 2), 3);
                return UnitKt.INSTANCE;
            }
            // Every index other than 0 and 1 lands here. It differs from case 1 only in the mode
            // value given to ResultLaunchBlock.
            default: {
                long rawValue = ((Duration) obj1).rawValue;
                Continuation continuation2 = (Continuation) obj2;
                ResultViewModel searchViewModel2 = (ResultViewModel) receiver;
                CoroutineBuilders.launch(searchViewModel2.scopeHolder.getCoroutineScope(), null, new ResultLaunchBlock(searchViewModel2, rawValue, null, 1), 3);
                return UnitKt.INSTANCE;
            }
        }
    }
}
