/*
 * Key identified by a KeyType, an optional name and a ValueType. It is equal to another TypedKey
 * only when the key is equal by equals, the names are equal with null allowed, and the types are
 * the same instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypedKey extends AbstractKey {

    public final KeyType key;
    public final String name;
    public final ValueType type;

    public TypedKey(KeyType typeId, String name, ValueType returnType) {
        this.key = typeId;
        this.name = name;
        this.type = returnType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypedKey)) {
            return false;
        }
        TypedKey method = (TypedKey) obj;
        if (key.equals(method.key) && Intrinsics.areEqual(name, method.name) && type == method.type) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null name contributes 0. key and type are dereferenced, so both must be non-null. The
        // result is (key·31 + name)·31 + type.
        int typeHash = (this.key.hashCode() * 31) + (this.name != null ? this.name.hashCode() : 0);
        return this.type.hashCode() + (typeHash * 31);
    }
}
