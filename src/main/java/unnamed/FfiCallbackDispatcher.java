/*
 * One Function1 whose behaviour is chosen by an integer selector fixed at construction. Its cases
 * cover FFI future cleanup and buffer lifting, property configuration, range formatting,
 * saved-state holder creation, context unwrapping and navigation destination lookups. invoke casts
 * its argument to the type the selected case expects, so each dispatcher must only receive values
 * of that type. Selectors outside 0 to 28 fall into the default case.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import cn.lormetro.android.core.ffi.MembershipManager;
import cn.lormetro.android.core.ffi.Lormetro;
import cn.lormetro.android.core.ffi.RustBuffer;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.SavedStateHandleSupport;

public final class FfiCallbackDispatcher implements Function1 {
    /**
     * Chooses the branch in invoke: 0 to 28 have dedicated cases, and any other value takes the
     * default.
     */
    public final int selector;

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        Object result = null;
        switch (selector) {
            // Cases 0 to 8 forward to MembershipManager and return its result directly. Cases 0,
            // 3, 5 and 7 take a future handle as a Long, case 1 takes a Unit, and cases 2, 4, 6
            // and 8 take a buffer passed by value.
            case 0:
                return MembershipManager.freeFuture((Long) obj);
            case 1:
                return MembershipManager.liftUnit((Unit) obj);
            case 2:
                return MembershipManager.liftBuffer((RustBuffer.ByValue) obj);
            case 3:
                return MembershipManager.releaseFuture((Long) obj);
            case 4:
                return MembershipManager.readBuffer((RustBuffer.ByValue) obj);
            case 5:
                return MembershipManager.disposeFuture((Long) obj);
            case 6:
                return MembershipManager.decodeBuffer((RustBuffer.ByValue) obj);
            case 7:
                return MembershipManager.dropFuture((Long) obj);
            case 8:
                return MembershipManager.parseBuffer((RustBuffer.ByValue) obj);
            case 9:
                PropertyHelpers.configure((PropertyReceiver) obj);
                return unit;
            case 10:
                {
                    ListEntry entry = (ListEntry) obj;
                    // Returns TRUE for every entry, whatever it holds.
                    return Boolean.TRUE;
                }
            case 11:
                {
                    PropertyReceiver receiver = (PropertyReceiver) obj;
                    PropertyReference[] properties = PropertyHelpers.delegatedProperties;
                    // Stores Unit under the marker key on the receiver.
                    receiver.set(PropertyKeys.marker, unit);
                    return unit;
                }
            case 12:
                {
                    IndexRange range = (IndexRange) obj;
                    // For start 2 and end 5 the builder holds "[2, " before appendAndClose
                    // receives 5 and ')'.
                    return StringHelpers.appendAndClose(new StringBuilder("[").append(range.start).append(", "), range.end, ')');
                }
            // Cases 13 to 18 forward to Lormetro helpers, taking the same argument kinds plus a
            // Byte for booleans.
            case 13:
                return Lormetro.freeFuture((Long) obj);
            case 14:
                return Lormetro.liftBuffer((RustBuffer.ByValue) obj);
            case 15:
                return Lormetro.releaseFuture((Long) obj);
            case 16:
                return Lormetro.liftUnit((Unit) obj);
            case 17:
                return Lormetro.disposeFuture((Long) obj);
            case 18:
                return Lormetro.liftBoolean((Byte) obj);
            case 19:
                {
                    // Cases 19 and 20 both build a SavedStateHandle from the creation extras and
                    // differ only in the holder type wrapped around it.
                    CreationExtras extras = (CreationExtras) obj;
                    return new EntryStateHolder(SavedStateHandleSupport.createSavedStateHandle(extras));
                }
            case 20:
                {
                    CreationExtras extras = (CreationExtras) obj;
                    return new StateHolder(SavedStateHandleSupport.createSavedStateHandle(extras));
                }
            case 21:
                {
                    Context context = (Context) obj;
                    // Unwraps one level only: a ContextWrapper yields its base context, and any
                    // other context yields null.
                    return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : result;
                }
            case 22:
                {
                    Destination destination = (Destination) obj;
                    // Returns the destination's own id.
                    return destination.key.id;
                }
            case 23:
                {
                    Destination destination = (Destination) obj;
                    DestinationGroup parent = destination.parent;
                    // Returns the parent only when this destination is the parent's start
                    // destination. For example, a parent start id of 7 with key id 7 gives the
                    // parent, while key id 8 gives null. A destination with no parent also gives
                    // null.
                    return parent != null && parent.nodes.startId == destination.key.id ? parent : result;
                }
            case 24:
                {
                    // Same rule as case 23.
                    Destination destination = (Destination) obj;
                    DestinationGroup parent = destination.parent;
                    return parent != null && parent.nodes.startId == destination.key.id ? parent : result;
                }
            case 25:
                return new OptionsBuilder();
            case 26:
                {
                    Destination destination = (Destination) obj;
                    // May be null for a destination with no parent.
                    return destination.parent;
                }
            case 27:
                {
                    Destination destination = (Destination) obj;
                    // A group yields the destination found under its start id; any other
                    // destination yields null.
                    if (destination instanceof DestinationGroup) {
                        DestinationTable nodes = ((DestinationGroup) destination).nodes;
                        result = nodes.find(nodes.startId);
                    }
                    return result;
                }
            case 28:
                {
                    TransitionScope scope = (TransitionScope) obj;
                    // The scope is not read. The result is a fade built on a 700 millisecond tween
                    // with no delay.
                    return Transitions.fade(AnimationSpecs.tween(700, 0, null, 6), 2);
                }
            default:
                {
                    // Takes the destination from the transition's initial navigation state and
                    // iterates its hierarchy; the value returned is null in every case.
                    Destination destination = ((NavState) ((TransitionScope) obj).getInitialState()).destination;
                    HierarchyNode node = (HierarchyNode) destination;
                    int defaultId = Destination.defaultId;
                    for (Iterator iterator = NodeSequences.hierarchy(node).iterator(); iterator.hasNext();) {
                        Destination ancestor = (Destination) iterator.next();
                    }
                    return null;
                }
        }
    }

    public FfiCallbackDispatcher(int i) {
        this.selector = i;
    }
}
