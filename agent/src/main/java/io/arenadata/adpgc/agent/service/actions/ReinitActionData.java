/*
 * Associates the REINIT kind with reinit request and response builders, and hands the response's
 * action state to the base class for status and start-time handling.
 */
package io.arenadata.adpgc.agent.service.actions;

import io.arenadata.adpgc.common.ActionKind;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.UUID;

public final class ReinitActionData
  extends ActionDataBase<Common.ReinitRequest.Builder, Common.ReinitResponse.Builder> {
    public ReinitActionData(UUID actionId, ActionStatus state, Common.ReinitRequest.Builder request,
                            Common.ReinitResponse.Builder response) {
        super(actionId, state, request, response);
    }

    @Override
    public ActionKind getActionKind() {
        return ActionKind.REINIT;
    }

    @Override
    Common.ActionState.Builder getResponseActionState() {
        if (getResponse() == null) {
            return null;
        }
        // Asking for the nested builder also marks the action state field as set in the response
        // builder.
        return getResponse().getActionStateBuilder();
    }
}
