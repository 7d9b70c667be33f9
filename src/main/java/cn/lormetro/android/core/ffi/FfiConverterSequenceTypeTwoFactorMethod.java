/*
 * Encodes lists of TwoFactorMethod as an int count followed by every method in order, delegating
 * each element to the TwoFactorMethod converter. read decodes the same layout.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FfiConverterSequenceTypeTwoFactorMethod implements FfiConverterRustBuffer<List<? extends TwoFactorMethod>> {
    /**
     * A single stateless instance shared by all callers; the private constructor prevents any
     * other instance from being created.
     */
    public static final FfiConverterSequenceTypeTwoFactorMethod INSTANCE = new FfiConverterSequenceTypeTwoFactorMethod();

    private FfiConverterSequenceTypeTwoFactorMethod() {
    }

    public List<TwoFactorMethod> read(ByteBuffer buf) {
        int count = buf.getInt();
        List list = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            list.add(FfiConverterTypeTwoFactorMethod.INSTANCE.read(buf));
        }
        return list;
    }

    /**
     * Adds the size of each element to the 4-byte prefix; for example, two elements of 4 bytes
     * each give a total of 12.
     */
    public long allocationSize_I7RO_PI(List<? extends TwoFactorMethod> value) {
        // 4 bytes for the element count, then each element's size
        long size = (long) 4;
        for (Object element : value) {
            size += FfiConverterTypeTwoFactorMethod.INSTANCE.allocationSize_I7RO_PI((TwoFactorMethod) element);
        }
        return size;
    }

    public void write(List<? extends TwoFactorMethod> value, ByteBuffer buf) {
        buf.putInt(value.size());
        for (TwoFactorMethod item : value) {
            FfiConverterTypeTwoFactorMethod.INSTANCE.write(item, buf);
        }
    }
}
