/*
 * Captures the arguments of one UI call so that it can be replayed later. Each of the five
 * constructors fixes kind and spreads its arguments over the five untyped slots, the flag and
 * changedBits. invoke casts the slots back and calls Logger2.Screen, ItemComposables.ItemRow,
 * LibraryComposables.LibraryList, CoroutineNameHolder.content or RangeComposables.RangeBlock with
 * them. It receives the composer as its first argument and an Integer that it only null-checks,
 * and every replay passes changedBits with its lowest bit set.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Slots are typed Object so that one class can serve all five call shapes; what each slot holds
 * depends on kind.
 */
public final class DeferredCallWrapper implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final boolean flag;
    /**
     * Change flags captured from the original call. They are replayed as changedBits | 1 through
     * BitUtils.updateChangedFlags.
     */
    public final int changedBits;

    /**
     * Kind 0 stores listenerHolder in fourth and the lambda in fifth, which is the order in which
     * Logger2.Screen takes them.
     */
    public DeferredCallWrapper(ChunkReader chunkReader, SourceConfig sourceConfig, CoroutineScope coroutineScope, boolean z, ListenerHolder listenerHolder, ComposableLambda2 composableLambda2, int i) {
        this.kind = 0;
        this.first = chunkReader;
        this.second = sourceConfig;
        this.third = coroutineScope;
        this.flag = z;
        this.fourth = listenerHolder;
        this.fifth = composableLambda2;
        this.changedBits = i;
    }

    /**
     * Replays the call selected by kind. Each branch reads the slots in the layout its constructor
     * wrote, so a constructor and its branch must change together. Example: changedBits 6 becomes
     * 6 | 1 = 7 before updateChangedFlags.
     */
    @Override // unnamed.co1
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.fourth;
        int i2 = this.changedBits;
        Object obj4 = this.fifth;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        switch (i) {
            case 0:
                ChunkReader chunkReader = (ChunkReader) obj7;
                SourceConfig sourceConfig = (SourceConfig) obj6;
                CoroutineScope coroutineScope = (CoroutineScope) obj5;
                ListenerHolder listenerHolder = (ListenerHolder) obj3;
                ComposableLambda2 composableLambda2 = (ComposableLambda2) obj4;
                wo1 composer = (wo1) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = BitUtils.updateChangedFlags(i2 | 1);
                Logger2.Screen(chunkReader, sourceConfig, coroutineScope, this.flag, listenerHolder, composableLambda2, composer, updateChangedFlags);
                return unit;
            case 1:
                String str = (String) obj7;
                ItemContentSource itemContentSource = (ItemContentSource) obj6;
                v13 modifier = (v13) obj5;
                ItemSource itemSource = (ItemSource) obj3;
                Function0 booleanSupplier = (Function0) obj4;
                wo1 composer2 = (wo1) obj;
                ((Integer) obj2).getClass();
                ItemComposables.ItemRow(str, this.flag, itemContentSource, modifier, itemSource, booleanSupplier, composer2, BitUtils.updateChangedFlags(i2 | 1));
                return unit;
            case 2:
                LibraryType2 libraryType2 = (LibraryType2) obj7;
                List list = (List) obj6;
                SuspendProvider suspendProvider = (SuspendProvider) obj5;
                SuspendProvider suspendProvider2 = (SuspendProvider) obj3;
                v13 modifier2 = (v13) obj4;
                wo1 composer3 = (wo1) obj;
                ((Integer) obj2).getClass();
                LibraryComposables.LibraryList(libraryType2, list, suspendProvider, suspendProvider2, modifier2, this.flag, composer3, BitUtils.updateChangedFlags(i2 | 1));
                return unit;
            case 3:
                v13 modifier3 = (v13) obj7;
                Function0 booleanSupplier2 = (Function0) obj6;
                TextSlot textSlot = (TextSlot) obj5;
                BodySlot bodySlot = (BodySlot) obj3;
                Function2 suspendFunction = (Function2) obj4;
                wo1 composer4 = (wo1) obj;
                ((Integer) obj2).getClass();
                CoroutineNameHolder.content(modifier3, booleanSupplier2, this.flag, textSlot, bodySlot, suspendFunction, composer4, BitUtils.updateChangedFlags(i2 | 1));
                return unit;
            // Only kind 4 reaches this branch, since the constructors set kind to 0 through 4.
            default:
                v13 modifier4 = (v13) obj7;
                RangeLayout rangeLayout = (RangeLayout) obj6;
                EventEmitter2 eventEmitter2 = (EventEmitter2) obj5;
                ComposableLambda2 composableLambda22 = (ComposableLambda2) obj4;
                ComposableLambda2 composableLambda23 = (ComposableLambda2) obj3;
                wo1 composer5 = (wo1) obj;
                ((Integer) obj2).getClass();
                RangeComposables.RangeBlock(modifier4, rangeLayout, this.flag, eventEmitter2, composableLambda22, composableLambda23, composer5, BitUtils.updateChangedFlags(i2 | 1));
                return unit;
        }
    }

    /**
     * Kind 1 keeps the boolean in flag, and invoke passes it second, where ItemRow takes it.
     */
    public DeferredCallWrapper(String str, boolean z, ItemContentSource itemContentSource, v13 modifier, ItemSource itemSource, Function0 booleanSupplier, int i) {
        this.kind = 1;
        this.first = str;
        this.flag = z;
        this.second = itemContentSource;
        this.third = modifier;
        this.fourth = itemSource;
        this.fifth = booleanSupplier;
        this.changedBits = i;
    }

    public DeferredCallWrapper(LibraryType2 libraryType2, List list, SuspendProvider suspendProvider, SuspendProvider suspendProvider2, v13 modifier, boolean z, int i) {
        this.kind = 2;
        this.first = libraryType2;
        this.second = list;
        this.third = suspendProvider;
        this.fourth = suspendProvider2;
        this.fifth = modifier;
        this.flag = z;
        this.changedBits = i;
    }

    public DeferredCallWrapper(v13 modifier, Function0 booleanSupplier, boolean z, TextSlot textSlot, BodySlot bodySlot, Function2 suspendFunction, int i) {
        this.kind = 3;
        this.first = modifier;
        this.second = booleanSupplier;
        this.flag = z;
        this.third = textSlot;
        this.fourth = bodySlot;
        this.fifth = suspendFunction;
        this.changedBits = i;
    }

    public DeferredCallWrapper(v13 modifier, RangeLayout rangeLayout, boolean z, EventEmitter2 eventEmitter2, ComposableLambda2 composableLambda2, ComposableLambda2 composableLambda22, int i) {
        this.kind = 4;
        this.first = modifier;
        this.second = rangeLayout;
        this.flag = z;
        this.third = eventEmitter2;
        // The first lambda goes to fifth and the second to fourth. invoke reads fifth before
        // fourth, so RangeBlock still receives them in constructor order.
        this.fifth = composableLambda2;
        this.fourth = composableLambda22;
        this.changedBits = i;
    }
}
