package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/**
 * One function type whose behavior depends on variant. The meaning of value differs per variant.
 */
public final class DispatchAction implements Function1 {
    public final int variant;
    public final long value;

    public DispatchAction(int variant, long value) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        int variant = this.variant;
        long value = this.value;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                DrawCacheScope cacheScope = (DrawCacheScope) obj;
                // Width sits as float bits in the high 32 bits of the size.
                float halfWidth = Float.intBitsToFloat((int) (cacheScope.cacheParams.getSize() >> 32)) / 2.0f;
                ShapePath path = StateFlowReader.createPath(cacheScope, halfWidth);
                ColorAction colorAction = new ColorAction(5, value);
                return cacheScope.onDraw(new PathCommand(halfWidth, path, colorAction, 0));
            case 1:
                EventCoroutine eventCoroutine = (EventCoroutine) obj;
                Function1 callback = eventCoroutine.callback;
                // Resumes only when both callback and continuation are set. A throwing callback
                // resumes the continuation with a failure instead of propagating.
                if (callback != null) {
                    Continuation continuation = eventCoroutine.continuation;
                    if (continuation != null) {
                        try {
                            result = callback.invoke(Long.valueOf(value));
                        } catch (Throwable th) {
                            result = new Result.Failure(th);
                        }
                        continuation.resumeWith(result);
                    }
                }
                break;
            case 2:
                ContentScope contentScope = (ContentScope) obj;
                SemanticsKey semanticsKey = SelectionSemantics.handleInfoKey;
                contentScope.set(semanticsKey, new SelectionHandleInfo(HandleType.Cursor, value, Anchor.Middle, true));
                break;
            case 3:
                return Long.valueOf(value);
            case 4:
                LayoutScope layoutScope = (LayoutScope) obj;
                // Height comes from the low 32 bits. Example at density 1 with height 10:
                // thickness 4, inset 3, so the radius is capped at 3.
                float min = Math.min(layoutScope.toPx(4.0f), Float.intBitsToFloat((int) (layoutScope.getSize() & 4294967295L)));
                float cornerRadius = layoutScope.toPx(6.0f);
                float inset = (Float.intBitsToFloat((int) (layoutScope.getSize() & 4294967295L)) - min) / 2.0f;
                if (!(inset > cornerRadius)) {
                    cornerRadius = inset;
                }
                if (layoutScope.getLayoutDirection() == LayoutDirection.Rtl) {
                    long center = layoutScope.getCenter();
                    Transformer drawContext = layoutScope.getDrawContext();
                    long previousSize = drawContext.getSize();
                    // The save is paired with the restore in the finally block, so the mirroring
                    // cannot leak into later drawing if drawBar throws.
                    drawContext.getCanvas().save();
                    try {
                        // Mirror horizontally for right-to-left layouts.
                        ((CanvasTransform) drawContext.transform).scale(-1.0f, 1.0f, center);
                        CoroutineScopeFactory.drawBar(layoutScope, value, min, cornerRadius);
                    } finally {
                        StringFormatter.restoreDrawContext(drawContext, previousSize);
                    }
                } else {
                    CoroutineScopeFactory.drawBar(layoutScope, value, min, cornerRadius);
                }
                break;
            case 5:
                ContentScope contentScope2 = (ContentScope) obj;
                contentScope2.getClass();
                TextHelper.append(contentScope2, String.valueOf(value));
                break;
            case 6:
                ContentScope contentScope3 = (ContentScope) obj;
                contentScope3.getClass();
                TextHelper.append(contentScope3, String.valueOf(value));
                break;
            default:
                LayoutScope layoutScope2 = (LayoutScope) obj;
                layoutScope2.getClass();
                // Fills a circle whose radius is half the width, centred on the scope.
                List colors = CollectionsKt.listOf(new Color(Color.b(value, 0.4f)), new Color(Color.f));
                long center2 = layoutScope2.getCenter();
                LayoutScope.drawCircle(layoutScope2, new BrushSpec(colors, null, center2, SizeUtils.width(layoutScope2.getSize()) / 2.0f), SizeUtils.width(layoutScope2.getSize()) / 2.0f, 0L, 124);
                break;
        }
        return unit;
    }
}
