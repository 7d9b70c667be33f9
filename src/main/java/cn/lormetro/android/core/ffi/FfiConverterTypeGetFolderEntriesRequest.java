/*
 * Encodes a GetFolderEntriesRequest as an optional parent id followed by a page cursor, with size,
 * read and write all using that order.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeGetFolderEntriesRequest implements FfiConverterRustBuffer<GetFolderEntriesRequest> {
    public static final int $stable = 0;

    public static final FfiConverterTypeGetFolderEntriesRequest INSTANCE = new FfiConverterTypeGetFolderEntriesRequest();

    private FfiConverterTypeGetFolderEntriesRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(GetFolderEntriesRequest value) {
        long size = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getParentId());
        size += FfiConverterTypePageCursor.INSTANCE.allocationSize_I7RO_PI(value.getCursor());
        return size;
    }

    @Override 
    public GetFolderEntriesRequest read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the parent id is read before the cursor,
        // mirroring write. Reversing either side would hand the cursor converter the parent id's
        // bytes.
        return new GetFolderEntriesRequest(FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterTypePageCursor.INSTANCE.read(buf));
    }

    @Override 
    public void write(GetFolderEntriesRequest value, ByteBuffer buf) {
        FfiConverterOptionalString.INSTANCE.write(value.getParentId(), buf);
        FfiConverterTypePageCursor.INSTANCE.write(value.getCursor(), buf);
    }
}
