/*
 * Declares typed reads and writes of configuration values addressed by string key, for string,
 * boolean, 32-bit integer and double values. These and the bulk read, batch update and reset
 * methods follow the Kotlin suspend calling shape: each takes a Continuation and returns an Object
 * that is either the result or the coroutine suspension marker. Definition lookups return their
 * lists directly.
 */
package cn.lormetro.android.core.ffi;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.Map;

public interface ConfigAccessorInterface {
    // Qualified access avoids a self-reference in the initializer
    Companion Companion = ConfigAccessorInterface.Companion.INSTANCE;

    Object getString(String key, Continuation<? super String> cont);

    Object setString(String key, String value, Continuation<? super Unit> cont);

    Object getBool(String key, Continuation<? super Boolean> cont);

    Object setBool(String key, boolean value, Continuation<? super Unit> cont);

    Object getI32(String key, Continuation<? super Integer> cont);

    Object setI32(String key, int value, Continuation<? super Unit> cont);

    Object getF64(String key, Continuation<? super Double> cont);

    Object setF64(String key, double value, Continuation<? super Unit> cont);

    /**
     * Takes no Continuation, so a caller can invoke it without running a coroutine.
     */
    List<ConfigItemInfo> getDefinitions();

    List<ConfigItemInfo> getDefinitionsByNamespace(String namespacePrefix);

    Object getMany(List<String> keys, Continuation<? super Map<String, ? extends ConfigValue>> cont);

    Object batchUpdate(ConfigBatchUpdateRequest request, Continuation<? super Unit> cont);

    Object reset(String key, Continuation<? super Unit> cont);

    Object resetNamespace(String namespacePrefix, Continuation<? super Unit> cont);

    final class Companion {
        /**
         * Singleton behind the interface's Companion field; it holds no state.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
