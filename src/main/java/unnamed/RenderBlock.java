/*
 * Dispatches on classId to build one of seventeen screen bodies. Ids 0 to 15 read a RenderParams
 * from first and a RenderKey from second, and any other id treats second as an ArrayList and first
 * as a Function1 to lay out one page of quick access items. Each branch casts the four invoke
 * arguments, null-checks scope and arg, then creates or reuses handler objects through the
 * composer's h, L and i0 calls. Those handlers are passed, with params.size or other fields, into
 * a screen function. The two constructors store their arguments in different orders, so the
 * constructor used must match the branch that classId selects.
 */
package unnamed;

import android.os.BaseBundle;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function4;

/**
 * Implements the raw Function4 interface, so callers pass four untyped arguments and each branch
 * casts them itself; an argument of the wrong type for the selected branch fails with
 * ClassCastException.
 */
public final class RenderBlock implements Function4 {

    /**
     * Selects the invoke branch: 0 to 15 are named cases, and every other value, negative ones
     * included, goes to the quick access page branch.
     */
    public final int classId;
    /**
     * Holds a RenderParams for ids 0 to 15, or the Function1 item callback for the default branch.
     */
    public final Object first;
    /**
     * Holds a RenderKey for ids 0 to 15, or the ArrayList of QuickAccessItem for the default
     * branch.
     */
    public final Object second;

    /**
     * Stores params in first and key in second, the layout that cases 0 to 15 cast back out.
     */
    public RenderBlock(RenderParams params, RenderKey key, int i) {
        this.classId = i;
        this.first   = params;
        this.second  = key;
    }

    @Override
    public final Object invoke(Object scope, Object arg, Object composer, Object changed) {
        Object obj = this.first;
        Object obj2 = this.second;
        Unit unit = Unit.INSTANCE;
        // Marker compared against each L result; when L returns it, nothing is stored yet, so a
        // handler is built and saved with i0.
        fl5 obj6 = tg0.a;
        switch (this.classId) {
            case 0:
                RenderKey entry = (RenderKey)obj2;
                RenderParams renderParams = (RenderParams)obj;
                aj provider = (aj)scope;
                o83 item = (o83)arg;
                wo1 composer1 = (wo1)composer;
                Integer changed1 = (Integer)changed;

                // getClass on a null reference throws NullPointerException, so these calls reject
                // a null scope or arg before any work; their results are discarded.
                provider.getClass();
                item.getClass();
                // item.r supplies the arguments whose a() returns the bundle holding genreId and
                // title.
                q83 mediaArguments = item.r;
                BaseBundle extras = mediaArguments.a();
                // Nothing is rendered unless the bundle exists and holds genreId; both missing
                // cases fall through to break and still return Unit.
                if(extras != null) {
                    String genreId = extras.getString("genreId");
                    if(genreId != null) {
                        // The bundle is fetched a second time for the title; if that call returns
                        // null, or the key is absent, the title becomes empty.
                        BaseBundle extras2 = mediaArguments.a();
                        String title = extras2 != null ?
                        extras2.getString("title") :
                        null;
                        if(title == null) {
                            title = "";
                        }

                        // The handler is rebuilt only when h reports true for entry or L yields
                        // the marker; otherwise the stored instance is reused, so an unchanged
                        // entry keeps the same KeyHandler object across calls.
                        boolean changed4 = composer1.h(entry);
                        Object rememberedValue0 = composer1.L();
                        if(changed4 || rememberedValue0 == obj6) {
                            rememberedValue0 = new KeyHandler(
                                entry, 6);
                            composer1.i0(rememberedValue0);  // 缓存它
                        }

                        // HeaderBlock receives genreId, title, entry and renderParams with
                        // selector 1, and the constant and 384 are handed on unchanged.
                        d52.a(
                            ((Function0)rememberedValue0), null, d52.I(-539070647, new HeaderBlock(genreId, title, entry, renderParams, 1), composer1), composer1, 384);
                    }
                }
                break;
            case 1:
                RenderParams renderParams2 = (RenderParams)obj;
                RenderKey key = (RenderKey)obj2;
                aj delegatingValueProvider = (aj)scope;
                o83 mediaItem = (o83)arg;
                wo1 composer2 = (wo1)composer;
                Integer num = (Integer)changed;
                delegatingValueProvider.getClass();
                mediaItem.getClass();

                float size = renderParams2.size;
                // Three handlers are built for menuScreen, each in its own h, L, i0 round keyed
                // only on key: a KeyHandler with selector 21 and ChangeHandlers with selectors 12
                // and 13.
                boolean changed2 = composer2.h(key);
                Object rememberedValue = composer2.L();
                if(changed2 || rememberedValue == obj6) {
                    rememberedValue = new KeyHandler(
                        key, 21);
                    composer2.i0(rememberedValue);
                }

                Function0 booleanSupplier = (Function0)rememberedValue;
                boolean changed2_2 = composer2.h(key);
                Object rememberedValue2 = composer2.L();
                if(changed2_2 || rememberedValue2 == obj6) {
                    rememberedValue2 = new ChangeHandler(
                        key, 12);
                    composer2.i0(rememberedValue2);
                }

                Function1 function1 = (Function1)rememberedValue2;
                boolean changed2_3 = composer2.h(key);
                Object rememberedValue3 = composer2.L();
                if(changed2_3 || rememberedValue3 == obj6) {
                    rememberedValue3 = new ChangeHandler(
                        key, 13);
                    composer2.i0(rememberedValue3);
                }
                // The KeyHandler goes in as the Function0, the two ChangeHandlers as the two
                // Function1 arguments, then size, null and 0.
                Menus.menuScreen(booleanSupplier, function1, ((Function1)rememberedValue3), size, null, composer2, 0);
                break;
            case 2:
                RenderKey key2 = (RenderKey)obj2;
                RenderParams renderParams3 = (RenderParams)obj;
                aj delegatingValueProvider2 = (aj)scope;
                o83 mediaItem2 = (o83)arg;
                wo1 composer3 = (wo1)composer;
                Integer num2 = (Integer)changed;
                delegatingValueProvider2.getClass();
                mediaItem2.getClass();

                Object empty2;

                // Unlike case 0 this branch reads no media extras and always renders; ContentBlock
                // gets renderParams3 and key2 with selector 1.
                boolean changed3 = composer3.h(key2);
                empty2 = composer3.L();
                if(changed3 || empty2 == obj6) {
                    empty2 = new KeyHandler(
                        key2, 29);
                    composer3.i0(empty2);
                }

                d52.a((Function0)empty2, null, d52.I(600106339, new ContentBlock(renderParams3, key2, 1), composer3), composer3, 384);
                break;
            case 3:
                RenderKey key3 = (RenderKey)obj2;
                RenderParams renderParams4 = (RenderParams)obj;
                aj delegatingValueProvider3 = (aj)scope;
                o83 mediaItem3 = (o83)arg;
                wo1 composer4 = (wo1)composer;
                Integer num3 = (Integer)changed;
                delegatingValueProvider3.getClass();
                mediaItem3.getClass();

                Object empty3;
                q83 mediaArguments2 = mediaItem3.r;
                BaseBundle extras3 = mediaArguments2.a();
                // Same guard as case 0: without a bundle holding genreId nothing is rendered.
                if(extras3 != null) {
                    String genreId2 = extras3.getString("genreId");
                    if(genreId2 != null) {
                        BaseBundle extras4 = mediaArguments2.a();
                        String title2 = extras4 != null ?
                        extras4.getString("title") :
                        null;
                        if(title2 == null) {
                            title2 = "";
                        }
                        boolean changed6 = composer4.h(key3);
                        empty3 = composer4.L();
                        if(changed6 || empty3 == obj6) {
                            empty3 = new ValueHandler(
                                key3, 15);
                            composer4.i0(empty3);
                        }

                        // This HeaderBlock constructor takes params first and no selector, unlike
                        // the calls in cases 0 and 14; the handler here is a ValueHandler with
                        // selector 15.
                        d52.a((Function0)empty3, null, d52.I(-1402204990, new HeaderBlock(renderParams4, genreId2, title2, key3), composer4), composer4, 384);
                    }
                }
                break;
            case 4:
                RenderParams params = (RenderParams)obj;
                RenderKey key4 = (RenderKey)obj2;
                aj provider2 = (aj)scope;
                o83 item2 = (o83)arg;
                wo1 composer5 = (wo1)composer;
                Integer changed7 = (Integer)changed;
                provider2.getClass();
                item2.getClass();

                // Only branch that reads params.shape; size and shape go to shapeScreen in that
                // order after the handler.
                ShapeSpec shapeSpec = params.shape;
                float size2 = params.size;
                boolean changed8 = composer5.h(key4);
                Object empty4 = composer5.L();
                if(changed8 || empty4 == obj6) {
                    empty4 = new KeyHandler(
                        key4, 8);
                    composer5.i0(empty4);
                }

                ShapeScreens.shapeScreen(
                    (Function0)empty4, size2, shapeSpec, composer5, 0);
                break;
            case 5:
                RenderKey key5 = (RenderKey)obj2;
                RenderParams params2 = (RenderParams)obj;
                aj provider3 = (aj)scope;
                o83 item3 = (o83)arg;
                wo1 composer6 = (wo1)composer;
                Integer changed9 = (Integer)changed;
                provider3.getClass();
                item3.getClass();

                // Cases 5 to 10, 12 and 15 share this single-handler pattern and differ only in
                // handler class, selector and the screen function called.
                boolean changed10 = composer6.h(key5);
                Object empty5 = composer6.L();
                if(changed10 || empty5 == obj6) {
                    empty5 = new KeyHandler(
                        key5, 28);
                    composer6.i0(empty5);
                }

                d52.m((Function0)empty5, null, params2.size, null, composer6, 0);
                break;
            case 6:
                RenderKey key6 = (RenderKey)obj2;
                RenderParams params3 = (RenderParams)obj;
                aj provider4 = (aj)scope;
                o83 item4 = (o83)arg;
                wo1 composer7 = (wo1)composer;
                Integer changed11 = (Integer)changed;
                provider4.getClass();
                item4.getClass();

                boolean changed12 = composer7.h(key6);
                Object empty6 = composer7.L();
                if(changed12 || empty6 == obj6) {
                    empty6 = new ValueHandler(
                        key6, 14);
                    composer7.i0(empty6);
                }

                ButtonPanels.buttonPanel((Function0)empty6, null, params3.size, null, composer7, 0);
                break;
            case 7:
                RenderKey key7 = (RenderKey)obj2;
                RenderParams params4 = (RenderParams)obj;
                aj provider5 = (aj)scope;
                o83 item5 = (o83)arg;
                wo1 composer8 = (wo1)composer;
                Integer changed13 = (Integer)changed;
                provider5.getClass();
                item5.getClass();

                boolean changed14 = composer8.h(key7);
                Object empty7 = composer8.L();
                if(changed14 || empty7 == obj6) {
                    empty7 = new KeyHandler(
                        key7, 26);
                    composer8.i0(empty7);
                }

                FlowScreens.flowScreen((Function0)empty7, null, params4.size, null, composer8, 0);
                break;
            case 8:
                RenderKey key8 = (RenderKey)obj2;
                RenderParams params5 = (RenderParams)obj;
                aj provider6 = (aj)scope;
                o83 item6 = (o83)arg;
                wo1 composer9 = (wo1)composer;
                Integer changed15 = (Integer)changed;
                provider6.getClass();
                item6.getClass();

                boolean changed16 = composer9.h(key8);
                Object empty8 = composer9.L();
                if(changed16 || empty8 == obj6) {
                    empty8 = new ValueHandler(
                        key8, 2);
                    composer9.i0(empty8);
                }

                ComponentSet.componentScreen((Function0)empty8, null, params5.size, null, composer9, 0);
                break;
            case 9:
                RenderKey key9 = (RenderKey)obj2;
                RenderParams params6 = (RenderParams)obj;
                aj provider7 = (aj)scope;
                o83 item7 = (o83)arg;
                wo1 composer10 = (wo1)composer;
                Integer changed17 = (Integer)changed;
                provider7.getClass();
                item7.getClass();

                boolean changed18 = composer10.h(key9);
                Object empty9 = composer10.L();
                if(changed18 || empty9 == obj6) {
                    empty9 = new ValueHandler(
                        key9, 18);
                    composer10.i0(empty9);
                }

                ScaffoldScreens.scaffoldScreen((Function0)empty9, null, params6.size, null, composer10, 0);
                break;
            case 10:
                RenderKey key10 = (RenderKey)obj2;
                RenderParams params7 = (RenderParams)obj;
                aj provider8 = (aj)scope;
                o83 item8 = (o83)arg;
                wo1 composer11 = (wo1)composer;
                Integer changed19 = (Integer)changed;
                provider8.getClass();
                item8.getClass();

                boolean changed20 = composer11.h(key10);
                Object empty10 = composer11.L();
                if(changed20 || empty10 == obj6) {
                    empty10 = new KeyHandler(
                        key10, 27);
                    composer11.i0(empty10);
                }

                FlowScreens.flowListScreen((Function0)empty10, null, params7.size, null, composer11, 0);
                break;
            case 11:
                RenderKey key11 = (RenderKey)obj2;
                RenderParams params8 = (RenderParams)obj;
                aj provider9 = (aj)scope;
                o83 item9 = (o83)arg;
                wo1 composer12 = (wo1)composer;
                Integer changed21 = (Integer)changed;
                provider9.getClass();
                item9.getClass();

                // Two ValueHandlers, selectors 12 and 13, are built in separate rounds both keyed
                // on key11 and passed as the two Function0 arguments to scopedScreen.
                boolean changed22 = composer12.h(key11);
                Object empty11 = composer12.L();
                if(changed22 || empty11 == obj6) {
                    empty11 = new ValueHandler(
                        key11, 12);
                    composer12.i0(empty11);
                }

                Function0 booleanSupplier10 = (Function0)empty11;
                boolean changed23 = composer12.h(key11);
                Object rememberedValue4 = composer12.L();
                if(changed23 || rememberedValue4 == obj6) {
                    rememberedValue4 = new ValueHandler(
                        key11, 13);
                    composer12.i0(rememberedValue4);
                }

                CoroutineScopes.scopedScreen(booleanSupplier10, (Function0)rememberedValue4, null, params8.size, null, composer12, 0);
                break;
            case 12:
                RenderKey key12 = (RenderKey)obj2;
                RenderParams params9 = (RenderParams)obj;
                aj provider10 = (aj)scope;
                o83 item10 = (o83)arg;
                wo1 composer13 = (wo1)composer;
                Integer changed24 = (Integer)changed;
                provider10.getClass();
                item10.getClass();

                boolean changed25 = composer13.h(key12);
                Object empty12 = composer13.L();
                if(changed25 || empty12 == obj6) {
                    empty12 = new KeyHandler(
                        key12, 13);
                    composer13.i0(empty12);
                }

                SectionScreens.sectionScreen((Function0)empty12, null, params9.size, null, composer13, 0);
                break;
            case 13:
                RenderKey key13 = (RenderKey)obj2;
                RenderParams params10 = (RenderParams)obj;
                aj provider11 = (aj)scope;
                o83 item11 = (o83)arg;
                wo1 composer14 = (wo1)composer;
                Integer changed26 = (Integer)changed;
                provider11.getClass();
                item11.getClass();

                boolean changed27 = composer14.h(key13);
                Object empty13 = composer14.L();
                if(changed27 || empty13 == obj6) {
                    empty13 = new KeyHandler(
                        key13, 19);
                    composer14.i0(empty13);
                }

                // Same shape as case 2, but with KeyHandler selector 19 and ContentBlock selector
                // 0.
                d52.a((Function0)empty13, null, d52.I(1010855525, new ContentBlock(params10, key13, 0), composer14), composer14, 384);
                break;
            case 14:
                RenderKey key14 = (RenderKey)obj2;
                RenderParams params11 = (RenderParams)obj;
                aj provider12 = (aj)scope;
                o83 item12 = (o83)arg;
                wo1 composer15 = (wo1)composer;
                Integer changed28 = (Integer)changed;
                provider12.getClass();
                item12.getClass();

                // Unlike cases 0 and 3 there is no early exit: a missing bundle or parentId passes
                // null on to HeaderBlock.
                q83 mediaArguments3 = item12.r;
                BaseBundle extras5 = mediaArguments3.a();
                String parentId = extras5 != null ?
                extras5.getString("parentId") :
                null;
                BaseBundle extras6 = mediaArguments3.a();
                String title3 = extras6 != null ?
                extras6.getString("title") :
                null;
                // A missing title here falls back to a fixed non-empty string rather than the
                // empty string used in cases 0 and 3.
                if(title3 == null) {
                    title3 = "\u6587\u4ef6\u5939";
                }

                boolean changed29 = composer15.h(key14);
                Object empty14 = composer15.L();
                if(changed29 || empty14 == obj6) {
                    empty14 = new KeyHandler(
                        key14, 9);
                    composer15.i0(empty14);
                }

                d52.a((Function0)empty14, null, d52.I(1301200163, new HeaderBlock(
                    parentId, title3, key14, params11, 2), composer15), composer15, 384);
                break;
            case 15:
                RenderKey key15 = (RenderKey)obj2;
                RenderParams params12 = (RenderParams)obj;
                aj provider13 = (aj)scope;
                o83 item13 = (o83)arg;
                wo1 composer16 = (wo1)composer;
                Integer changed30 = (Integer)changed;
                provider13.getClass();
                item13.getClass();

                boolean changed31 = composer16.h(key15);
                Object empty15 = composer16.L();
                if(changed31 || empty15 == obj6) {
                    empty15 = new ValueHandler(
                        key15, 5);
                    composer16.i0(empty15);
                }

                // loggerScreen takes one argument fewer than the other single-handler screens,
                // with no null after size.
                AppLogger2.loggerScreen((Function0)empty15, null, params12.size, composer16, 0);
                break;
            default:
                // Reached for any classId outside 0 to 15; expects the second constructor's
                // layout, and arg must be an Integer page index.
                ArrayList list = (ArrayList)obj2;
                Function1 function2 = (Function1)obj;
                mk3 pagerScope = (mk3)scope;
                // Unboxing a null arg here throws NullPointerException, so only scope needs the
                // explicit getClass check below.
                int intValue = (Integer)arg;
                wo1 composer17 = (wo1)composer;
                Integer changed32 = (Integer)changed;
                pagerScope.getClass();

                // Gathers the row's modifier, measure policy, key hash from composer field T and
                // local map before the node is opened, then writes them under mg0 keys.
                v13 modifier5 = jp4.c(s13.a, 1.0F);
                k94 measurePolicy = j94.a(ko5.h, lo5.E, composer17, 6);
                // Long.hashCode folds the 64-bit T into an int by XORing its upper and lower 32
                // bits.
                int compositeKeyHash = Long.hashCode(composer17.T);
                ln3 localMap = composer17.l();
                v13 modifier6 = po2.I(composer17, modifier5);
                ng0.g.getClass();
                nh0 nodeFactory = mg0.b;
                // b0 opens the node; when S is set a new node is made from nodeFactory through k,
                // otherwise l0 is called, and p(true) at the end of this branch closes it.
                composer17.b0();
                if(composer17.S) {
                    composer17.k(nodeFactory);
                } else {
                    composer17.l0();
                }

                // Values are written in this order: measure policy, local map, key hash, the mg0.h
                // entry with no value, then the modifier.
                p94.m(mg0.f, composer17, measurePolicy);
                p94.m(mg0.e, composer17, localMap);
                Integer keyHash = compositeKeyHash;
                p94.m(mg0.g, composer17, keyHash);
                p94.l(mg0.h, composer17);
                p94.m(mg0.d, composer17, modifier6);
                // at most four quick access items per page
                List quickAccessItemList = CollectionsKt.take(
                    CollectionsKt.drop(list, intValue * 4), 4);
                // X with this constant opens a group that p(false) closes after the loop; the
                // spacer loop gets its own pair.
                composer17.X(-843370247);
                // Page slicing: with 10 items, page 0 shows items 0 to 3, page 2 drops 8 and shows
                // items 8 and 9, page 3 drops 12 and shows none; a negative page index makes drop
                // throw IllegalArgumentException.
                for(Object next : quickAccessItemList) {
                    QuickAccessItem t = (QuickAccessItem)next;
                    String stringResource = oi4.g(t.labelRes, composer17);
                    int iconRes = t.iconRes;
                    // Bitwise | rather than || makes f run for both function2 and t on every pass,
                    // so the second check is never skipped when the first already reports a
                    // change.
                    boolean changed34 = composer17.f(function2) | composer17.f(t);
                    Object rememberedValue5 = composer17.L();
                    if(changed34 || rememberedValue5 == obj6) {
                        // The handler captures both the callback and this item with selector 4, so
                        // it is rebuilt when f reports a change for either.
                        rememberedValue5 = new ItemClickHandler(function2, t, 4);
                        composer17.i0(rememberedValue5);
                    }

                    Function0 booleanSupplier16 = (Function0)rememberedValue5;
                    // String.concat throws NullPointerException if t.id is null; the result is
                    // passed as the last argument to ListItems.item.
                    String string = "quick_access_item.".concat(t.id);
                    if(!(1.0F > 0.0)) {
                        m22.a("invalid weight; must be greater than zero");
                    }
                    // The l92 first argument evaluates to 1.0, since 1.0 never exceeds
                    // Float.MAX_VALUE; every item and spacer receives the same 1.0 and true.
                    ListItems.item(
                        iconRes, 0, booleanSupplier16, composer17, new l92(1.0F > Float.MAX_VALUE ?
                    Float.MAX_VALUE :
                    1.0F, true), stringResource, string);
                }

                composer17.p(false);
                composer17.X(-843356562);
                // fill the rest of the row with empty weighted spacers
                int size12 = 4 - quickAccessItemList.size();
                int i = 0;
                while(i < size12) {
                    if(!(1.0F > 0.0)) {
                        m22.a("invalid weight; must be greater than zero");
                    }
                    // Each spacer receives the same l92 arguments as an item, so items and spacers
                    // occupy matching slots.
                    r30.a(new l92(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true), composer17, 0);
                    i += 1;
                }

                composer17.p(false);
                // Closes the row node that b0 opened above.
                composer17.p(true);
                break;
        }
        // Every branch, including those that render nothing, returns Unit.INSTANCE.
        return unit;
    }

    /**
     * Stores obj in second and obj2 in first, the reverse of the parameter order; the default
     * branch expects obj to be the ArrayList and obj2 the Function1.
     */
    public RenderBlock(Object obj, int i, Object obj2) {
        this.classId = i;
        this.second  = obj;
        this.first   = obj2;
    }
}
