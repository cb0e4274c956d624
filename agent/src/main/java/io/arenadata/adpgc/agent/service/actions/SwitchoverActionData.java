/*
 * Ties the START_SWITCHOVER kind to switchover request and response builders, so the base class
 * reads the start time from the response's action state and writes status updates to it.
 */
package io.arenadata.adpgc.agent.service.actions;

import io.arenadata.adpgc.common.ActionKind;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.UUID;

public final class SwitchoverActionData
  extends ActionDataBase<Common.SwitchoverRequest.Builder, Common.SwitchoverResponse.Builder> {
    public SwitchoverActionData(UUID actionId, ActionStatus state, Common.SwitchoverRequest.Builder request,
                                Common.SwitchoverResponse.Builder response) {
        super(actionId, state, request, response);
    }

    @Override
    public ActionKind getActionKind() {
        return ActionKind.START_SWITCHOVER;
    }

    @Override
    Common.ActionState.Builder getResponseActionState() {
        // Returns null instead of building a response, so a status update never creates one.
        if (getResponse() == null) {
            return null;
        }
        return getResponse().getActionStateBuilder();
    }
}
