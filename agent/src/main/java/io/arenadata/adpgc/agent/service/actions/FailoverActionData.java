/*
 * Ties the START_FAILOVER kind to failover request and response builders, exposing the response's
 * action state so status updates are written into the response builder itself.
 */
package io.arenadata.adpgc.agent.service.actions;

import io.arenadata.adpgc.common.ActionKind;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.UUID;

public final class FailoverActionData
  extends ActionDataBase<Common.FailoverRequest.Builder, Common.FailoverResponse.Builder> {
    public FailoverActionData(UUID actionId, ActionStatus state, Common.FailoverRequest.Builder request,
                              Common.FailoverResponse.Builder response) {
        super(actionId, state, request, response);
    }

    @Override
    public ActionKind getActionKind() {
        return ActionKind.START_FAILOVER;
    }

    @Override
    Common.ActionState.Builder getResponseActionState() {
        // A null response means there is no action state to update, and the base class then skips
        // the builder updates.
        if (getResponse() == null) {
            return null;
        }
        return getResponse().getActionStateBuilder();
    }
}
