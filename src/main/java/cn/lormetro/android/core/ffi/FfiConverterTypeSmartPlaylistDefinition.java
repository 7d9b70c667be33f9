/*
 * Lays out a SmartPlaylistDefinition as scope, match mode, rule list, sort list and result limit,
 * one after another with no separators. Each part is handled by its own converter: the match mode
 * goes through FfiConverterTypeSmartPlaylistRuleGroup, and the rules and sorts go through sequence
 * converters. The encoded size therefore grows with the number of rules and sort entries. read
 * must take the parts in the order write puts them.
 */
package cn.lormetro.android.core.ffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSmartPlaylistDefinition implements FfiConverterRustBuffer<SmartPlaylistDefinition> {

    public static final int $stable = 0;

    public static final FfiConverterTypeSmartPlaylistDefinition INSTANCE = new FfiConverterTypeSmartPlaylistDefinition();

    private FfiConverterTypeSmartPlaylistDefinition() {
    }

    @Override
    public SmartPlaylistDefinition lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public SmartPlaylistDefinition liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SmartPlaylistDefinition read(ByteBuffer byteBuffer) {
        // Arguments are evaluated left to right, so scope is read first and the limit last, the
        // same order as write; the final null is passed as the constructor's last argument.
        return new SmartPlaylistDefinition(FfiConverterTypeSmartPlaylistScope.INSTANCE.read(byteBuffer), FfiConverterTypeSmartPlaylistRuleGroup.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeSmartPlaylistRule.INSTANCE.read(byteBuffer), FfiConverterSequenceTypeSmartPlaylistSort.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), null);
    }

    @Override
    public void write(SmartPlaylistDefinition smartPlaylistDefinition, ByteBuffer byteBuffer) {
        FfiConverterTypeSmartPlaylistScope.INSTANCE.write(smartPlaylistDefinition.getScope(), byteBuffer);
        // The match mode value is encoded by the rule group converter, and read feeds that
        // converter's result back into the same constructor slot.
        FfiConverterTypeSmartPlaylistRuleGroup.INSTANCE.write(smartPlaylistDefinition.getMatchMode(), byteBuffer);
        FfiConverterSequenceTypeSmartPlaylistRule.INSTANCE.write(smartPlaylistDefinition.getRules(), byteBuffer);
        FfiConverterSequenceTypeSmartPlaylistSort.INSTANCE.write(smartPlaylistDefinition.getSort(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(smartPlaylistDefinition.getLimit_pVg5ArA(), byteBuffer);
    }

    @Override
    public long allocationSize_I7RO_PI(SmartPlaylistDefinition smartPlaylistDefinition) {
        // Sums every part's size, including the variable-length rule and sort sequences, so the
        // result tracks the definition's content rather than being fixed.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(smartPlaylistDefinition.getLimit_pVg5ArA()) + FfiConverterSequenceTypeSmartPlaylistSort.INSTANCE.allocationSize_I7RO_PI(smartPlaylistDefinition.getSort()) + FfiConverterSequenceTypeSmartPlaylistRule.INSTANCE.allocationSize_I7RO_PI(smartPlaylistDefinition.getRules()) + FfiConverterTypeSmartPlaylistRuleGroup.INSTANCE.allocationSize_I7RO_PI(smartPlaylistDefinition.getMatchMode()) + FfiConverterTypeSmartPlaylistScope.INSTANCE.allocationSize_I7RO_PI(smartPlaylistDefinition.getScope());
    }

    @Override
    public RustBuffer.ByValue lower(SmartPlaylistDefinition smartPlaylistDefinition) {
        return FfiConverterRustBuffer.super.lower(smartPlaylistDefinition);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SmartPlaylistDefinition smartPlaylistDefinition) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(smartPlaylistDefinition);
    }
}
