/*
 * Holds what identifies a callable for Kotlin reflection (receiver, owner class, name, signature
 * and a static flag); subclasses build the reflection handle.
 */
package unnamed;

import java.io.Serializable;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;

public abstract class ReflectionCallable implements ReflectionHandle, Serializable {
    /**
     * Transient, so a deserialized instance starts without a cached handle.
     */
    public transient ReflectionHandle cachedReflection;
    public final Object receiver;
    public final boolean isStatic;
    public final String name;
    public final Class owner;
    public final String signature;

    public ReflectionCallable(Object receiver, Class owner, String name, String signature, boolean isStatic) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isStatic = isStatic;
    }

    public final KClass getKotlinClass() {
        if (this.isStatic) {
            // FACTORY is touched only to null-check it; static callables get a plain
            // ClassReference, and others go through Reflection.
            KotlinReflection.FACTORY.getClass();
            return new ClassReference(this.owner);
        }
        return Reflection.getOrCreateKotlinClass(this.owner);
    }

    public abstract ReflectionHandle createReflection();
}
