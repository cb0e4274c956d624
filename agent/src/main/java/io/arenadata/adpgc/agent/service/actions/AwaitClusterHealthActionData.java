/*
 * Binds the await-cluster-health kind to an empty request builder and a response builder whose
 * nested action state receives status updates from ActionDataBase.setStatus.
 */
package io.arenadata.adpgc.agent.service.actions;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.common.ActionKind;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.UUID;

public final class AwaitClusterHealthActionData
  extends ActionDataBase<AdbmCommon.EmptyRequest.Builder, Common.AwaitClusterHealthResponse.Builder> {
    public AwaitClusterHealthActionData(UUID actionId, ActionStatus state, AdbmCommon.EmptyRequest.Builder request,
                                        Common.AwaitClusterHealthResponse.Builder response) {
        super(actionId, state, request, response);
    }

    @Override
    Common.ActionState.Builder getResponseActionState() {
        // With no response yet, returning null makes setStatus change only the in-object status
        // and makes getStartTime return null.
        if (getResponse() == null) {
            return null;
        }
        return getResponse().getActionStateBuilder();
    }

    @Override
    public ActionKind getActionKind() {
        return ActionKind.AWAIT_CLUSTER_HEALTH;
    }
}
