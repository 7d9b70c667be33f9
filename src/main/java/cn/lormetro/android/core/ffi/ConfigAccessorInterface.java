package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ConfigAccessorInterface {
    // Qualified access avoids a self-reference in the initializer
    Companion Companion = ConfigAccessorInterface.Companion.INSTANCE;

    /**
     * Accessors taking a Continuation return Object, so their result may come through the
     * continuation, not the return value.
     */
    Object getString(String key, Continuation cont);

    Object setString(String key, String value, Continuation cont);

    Object getBool(String key, Continuation cont);

    Object setBool(String key, boolean value, Continuation cont);

    Object getI32(String key, Continuation cont);

    Object setI32(String key, int value, Continuation cont);

    Object getF64(String key, Continuation cont);

    Object setF64(String key, double value, Continuation cont);

    /**
     * These two take no Continuation and return their lists directly.
     */
    List<ConfigItemInfo> getDefinitions();

    List<ConfigItemInfo> getDefinitionsByNamespace(String namespacePrefix);

    Object getMany(List<String> keys, Continuation cont);

    Object batchUpdate(ConfigBatchUpdateRequest request, Continuation cont);

    Object reset(String key, Continuation cont);

    Object resetNamespace(String namespacePrefix, Continuation cont);

    final class Companion {
        /**
         * Single shared instance; the private constructor prevents others.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
