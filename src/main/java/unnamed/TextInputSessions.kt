/*
 * Opens a text input session for an attached TextFieldNode. The node's execution context is looked
 * up and the host's session owner is queried with the shared defaultInputService. The work is then
 * handed to the concrete context. Both functions return Nothing, so they never complete normally.
 */
package unnamed

internal object TextInputSessions {

    val defaultInputService =
        TextInputSessionAdapter(TextInputPlatform)

    suspend fun TextFieldNode.establishTextInputSession(
        inputTask: SessionTask
    ): Nothing {

        // Checked first, so an unattached node fails with IllegalArgumentException before any
        // lookup.
        require(nodeState.isAttached) {
            "establishTextInputSession called from an unattached node"
        }

        val context: RuntimeExecutionContext =
            requireExecutionContext()

        // The cast throws ClassCastException if the owner is not a SessionOwner.
        val owner: SessionOwner =
            requireHostNode().sessionOwner as SessionOwner

        val existingSession =
            owner.resolve(
                defaultInputService
            )

        // A value registered for the key takes over instead of opening a new session
        if (existingSession != null) {
            onExistingSession()
        }

        requestInputSession(
            context,
            inputTask
        )
    }

    suspend fun requestInputSession(
        context: RuntimeExecutionContext,
        inputTask: SessionTask
    ): Nothing {

        (context as RuntimeExecutionContextImpl).createInputSession(
            inputTask
        )
    }
}
