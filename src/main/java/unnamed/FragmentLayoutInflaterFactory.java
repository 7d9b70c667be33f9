/*
 * Layout-inflater factory that intercepts two tag names during inflation. A tag equal to rm1's
 * class name gets a new rm1 built with the stored zm1 manager. A "fragment" tag has its class
 * name, id and tag read from attributes, and the class is checked as an om1 subtype through xm1.b
 * before the manager's stored state is consulted. Any other tag, or a fragment class that cannot
 * be loaded or is not an om1, returns null, so the inflater falls back to its own handling.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class FragmentLayoutInflaterFactory implements LayoutInflater.Factory2 {
    public final zm1 fragmentManager;

    public FragmentLayoutInflaterFactory(zm1 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final View onCreateView(View view, String str, Context context, AttributeSet attributeSet) {
        boolean isContainer = rm1.class.getName().equals(str);
        zm1 manager = this.fragmentManager;
        if (isContainer) {
            return new rm1(context, attributeSet, manager);
        }
        if ("fragment".equals(str)) {
            // The plain class attribute wins, and the styled attribute at index 0 is read only
            // when that attribute is absent.
            String attributeValue = attributeSet.getAttributeValue(null, "class");
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, v14.a);
            int id = 0;
            if (attributeValue == null) {
                attributeValue = typedArray.getString(0);
            }
            // A value of -1 marks a missing id, both here and in the parent check below.
            int resourceId = typedArray.getResourceId(1, -1);
            String tag = typedArray.getString(2);
            typedArray.recycle();
            if (attributeValue != null) {
                ClassLoader classLoader = context.getClassLoader();
                boolean isFragmentClass = false;
                try {
                    // A class that fails to load is treated like a non-om1 class and falls through
                    // to return null.
                    isFragmentClass = om1.class.isAssignableFrom(xm1.b(attributeValue, classLoader));
                } catch (ClassNotFoundException unused) {
                }
                if (isFragmentClass) {
                    // id stays 0 when there is no parent, so the check below fails only when a
                    // parent view exists with id -1 and neither an id nor a tag is given.
                    if (view != null) {
                        id = view.getId();
                    }
                    if (id == -1 && resourceId == -1 && tag == null) {
                        throw new IllegalArgumentException(attributeSet.getPositionDescription() + ": Must specify unique android:id, android:tag, or have a parent with an id for " + attributeValue);
                    }
                    if (resourceId != -1) {
                        manager.g();
                    }
                    if (tag != null) {
                        // Any stored entry ends the inflation without a view
                        gl3 store = manager.c;
                        ArrayList entries = (ArrayList) store.b;
                        for (int index = entries.size() - 1; index >= 0; index--) {
                            if (entries.get(index) != null) {
                                ErrorLog.b();
                                return null;
                            }
                        }
                        for (Object value : ((HashMap) store.c).values()) {
                            if (value == null) {
                                continue;
                            }
                            ErrorLog.b();
                            return null;
                        }
                    }
                    if (id != -1) {
                        manager.g();
                    }
                    xm1 factory = manager.t;
                    context.getClassLoader();
                    factory.a(attributeValue);
                    throw null;
                }
            }
        }
        return null;
    }

    @Override
    public final View onCreateView(String name, Context context, AttributeSet attrs) {
        // The three-argument form delegates with a null parent, so the parent-id fallback never
        // applies.
        return onCreateView(null, name, context, attrs);
    }
}
