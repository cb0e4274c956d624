/*
 * Binds the RESUME_PATRONI kind to the common action request builder and a resume-patroni response
 * builder; only the response type and the kind differ from ResumeClusterActionData.
 */
package io.arenadata.adpgc.agent.service.actions;

import io.arenadata.adpgc.common.ActionKind;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.UUID;

public final class ResumePatroniActionData
  extends ActionDataBase<Common.CommonActionRequest.Builder, Common.ResumePatroniResponse.Builder> {
    public ResumePatroniActionData(UUID actionId, ActionStatus state, Common.CommonActionRequest.Builder request,
                                   Common.ResumePatroniResponse.Builder response) {
        super(actionId, state, request, response);
    }

    @Override
    Common.ActionState.Builder getResponseActionState() {
        if (getResponse() == null) {
            // Without a response, setStatus still records the new status on this object but has no
            // builder to stamp with the time or message.
            return null;
        }
        return getResponse().getActionStateBuilder();
    }

    @Override
    public ActionKind getActionKind() {
        return ActionKind.RESUME_PATRONI;
    }
}
