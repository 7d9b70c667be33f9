/*
 * Looks up Throwable's public addSuppressed and getSuppressed methods once, at class
 * initialization. a holds addSuppressed with a single Throwable parameter, and b holds the first
 * method named getSuppressed; each stays null when no match is found.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReflectThrowable {
    public static final Method a;
    public static final Method b;

    static {
        Method getter;
        Method adder;
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        // getter is reset to null on each pass, so it is still null when the second loop starts.
        // The loop stops with adder on the first match, or with null once the array is exhausted.
        while (true) {
            getter = null;
            if (i >= length) {
                adder = null;
                break;
            }
            adder = methods[i];
            if (Intrinsics.areEqual(adder.getName(), "addSuppressed")) {
                Class<?>[] parameterTypes = adder.getParameterTypes();
                parameterTypes.getClass();
                if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                    break;
                } else {
                    i++;
                }
            } else {
                i++;
            }
        }
        a = adder;
        // Only the name is checked here; parameters are not.
        for (Method candidate : methods) {
            if (Intrinsics.areEqual(candidate.getName(), "getSuppressed")) {
                getter = candidate;
                break;
            }
        }
        b = getter;
    }
}
