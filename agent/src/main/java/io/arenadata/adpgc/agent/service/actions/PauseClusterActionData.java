/*
 * Pairs the PAUSE_CLUSTER kind with a common action request builder and a pause response builder,
 * and passes status changes to the response through the action state builder returned below.
 */
package io.arenadata.adpgc.agent.service.actions;

import io.arenadata.adpgc.common.ActionKind;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.UUID;

public final class PauseClusterActionData
  extends ActionDataBase<Common.CommonActionRequest.Builder, Common.PauseClusterResponse.Builder> {
    public PauseClusterActionData(UUID actionId, ActionStatus state, Common.CommonActionRequest.Builder request,
                                  Common.PauseClusterResponse.Builder response) {
        super(actionId, state, request, response);
    }

    @Override
    Common.ActionState.Builder getResponseActionState() {
        if (getResponse() == null) {
            return null;
        }
        // Returns the live nested builder, not a copy, so setStatus edits the response this object
        // holds.
        return getResponse().getActionStateBuilder();
    }

    @Override
    public ActionKind getActionKind() {
        return ActionKind.PAUSE_CLUSTER;
    }
}
