/*
 * Turns an EndpointModel into the core's add or update request and sends it to the EndpointManager
 * that servers().endpoints returns for the model's serverId. Adding gives back a model rebuilt
 * from the manager's EndpointInfo, while updating returns nothing.
 */
package unnamed

import cn.lormetro.android.core.ffi.AddEndpointRequest
import cn.lormetro.android.core.ffi.EndpointInfo
import cn.lormetro.android.core.ffi.EndpointManager
import cn.lormetro.android.core.ffi.Lormetro
import cn.lormetro.android.core.ffi.UpdateEndpointRequest

/**
 * The model's id and canModify are not sent, so the returned copy carries whatever id and
 * canModify the manager assigned.
 */
suspend fun Lormetro.addEndpoint(model: EndpointModel): EndpointModel {
    val request = AddEndpointRequest(
        url = model.url,
        isPrimary = model.isPrimary,
        isLocal = model.isLocal,
        priority = model.priority,
        audioQuality = model.audioQuality,
        cellularPreferred = model.cellularPreferred,
    )
    val manager: EndpointManager = servers().endpoints(model.serverId)
    val info: EndpointInfo = manager.add(request) as EndpointInfo
    return EndpointModel(
        info.id,
        info.serverId,
        info.url,
        info.isPrimary,
        info.isLocal,
        info.priority,
        info.audioQuality,
        info.cellularPreferred,
        info.canModify,
    )
}

/**
 * The caller's model is not refreshed; nothing from update is read back.
 */
suspend fun Lormetro.updateEndpoint(model: EndpointModel) {
    val request = UpdateEndpointRequest(
        endpointId = model.id,
        url = model.url,
        isPrimary = model.isPrimary,
        isLocal = model.isLocal,
        priority = model.priority,
        audioQuality = model.audioQuality,
        cellularPreferred = model.cellularPreferred,
    )
    val manager: EndpointManager = servers().endpoints(model.serverId)
    manager.update(request)
}
