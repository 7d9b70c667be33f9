/*
 * Declares the discovery operations that Discovery implements. classifyProbeResponse, getState,
 * localSubnet, pause and resume are synchronous. start, stop and subscribe take a Continuation and
 * return Object, so either a suspension marker or the final result can come back.
 */
package cn.lormetro.android.core.ffi;

import kotlin.coroutines.Continuation;

/**
 * 设备发现服务接口。
 */
public interface DiscoveryInterface {
    // 以限定名访问嵌套类的静态字段，避免与同名字段的自引用冲突
    Companion Companion = DiscoveryInterface.Companion.$$INSTANCE;

    /**
     * 对探测应答作出分类。
     */
    ProbeClassificationResult classifyProbeResponse(ProbeClassificationRequest request);

    /**
     * 返回底层状态机状态。
     */
    DiscoveryState getState();

    /**
     * 返回当前本地子网，不可用时返回 null。
     */
    String localSubnet();

    /**
     * 暂停发现。
     */
    void pause();

    /**
     * 恢复发现。
     */
    void resume();

    /**
     * 启动发现。
     */
    Object start(DiscoveryConfig config, Continuation continuation);

    /**
     * 停止发现。
     */
    Object stop(Continuation continuation);

    /**
     * 订阅发现事件。
     */
    Object subscribe(SdkDiscoveryEventListener listener, int eventTypeMask, String platform,
            Continuation continuation);

    /**
     * Empty holder whose single instance backs the interface's Companion field.
     */
    final class Companion {
        static final DiscoveryInterface.Companion $$INSTANCE = new DiscoveryInterface.Companion();

        private Companion() {}
    }
}
