/*
 * Registers cluster actions under their action id and answers with the recorded action state. The
 * actions are switchover, failover, reinit, resume or pause of the cluster, resume of Patroni, and
 * awaiting cluster health. Each method reads the clock once. It then builds a typed ActionData
 * holding status INITIATED, a builder copy of the request, and a response builder whose
 * ActionState carries the id, ACTION_INITIATED and that timestamp as both start and update time.
 * It hands this to ActionDataRepository.loadOrCreateActionData. The returning methods build their
 * reply from the object the repository returns, not from the one just constructed.
 * cleanupActionData removes a record by the same id.
 */
package io.arenadata.adpgc.agent.service;

import com.google.protobuf.Timestamp;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.service.actions.ActionData;
import io.arenadata.adpgc.agent.service.actions.ActionDataRepository;
import io.arenadata.adpgc.agent.service.actions.AwaitClusterHealthActionData;
import io.arenadata.adpgc.agent.service.actions.FailoverActionData;
import io.arenadata.adpgc.agent.service.actions.PauseClusterActionData;
import io.arenadata.adpgc.agent.service.actions.ReinitActionData;
import io.arenadata.adpgc.agent.service.actions.ResumeClusterActionData;
import io.arenadata.adpgc.agent.service.actions.ResumePatroniActionData;
import io.arenadata.adpgc.agent.service.actions.SwitchoverActionData;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.common.utils.ProtobufUtils;
import io.arenadata.adpgc.grpc.common.Common;

import java.time.Clock;
import java.util.UUID;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ActionService {
    /**
     * Source of the start and update timestamps; each method reads one instant from it.
     */
    private final Clock clock;
    private final ActionDataRepository actionDataRepository;

    public Common.SwitchoverResponse processSwitchover(Common.SwitchoverRequest request) {
        // A single clock read serves as both start and update time, so a newly built action shows
        // the two equal.
        Timestamp now = ProtobufUtils.convert(clock.instant());
        // UUID.fromString throws IllegalArgumentException if the action id is not a UUID string,
        // before anything reaches the repository. The ActionState keeps the original id string.
        SwitchoverActionData actionData = new SwitchoverActionData(
                UUID.fromString(request.getActionId()),
                ActionStatus.INITIATED,
                request.toBuilder(),
                Common.SwitchoverResponse.newBuilder()
                        .setActionState(Common.ActionState.newBuilder()
                                .setActionId(request.getActionId())
                                .setStatus(Common.ActionStatus.ACTION_INITIATED)
                                .setStartTime(now)
                                .setUpdateTime(now)
                                .build()));
        // The repository is given the full candidate record, and its return value is what the
        // caller's reply is built from.
        ActionData<Common.SwitchoverRequest.Builder, Common.SwitchoverResponse.Builder> data =
                actionDataRepository.loadOrCreateActionData(actionData);
        // Builds the reply from the repository's returned ActionData rather than from actionData.
        return data.getResponse().build();
    }

    /**
     * Same steps as processSwitchover, with the failover request and response types.
     */
    public Common.FailoverResponse processFailover(Common.FailoverRequest request) {
        Timestamp now = ProtobufUtils.convert(clock.instant());
        FailoverActionData actionData = new FailoverActionData(
                UUID.fromString(request.getActionId()),
                ActionStatus.INITIATED,
                request.toBuilder(),
                Common.FailoverResponse.newBuilder()
                        .setActionState(Common.ActionState.newBuilder()
                                .setActionId(request.getActionId())
                                .setStatus(Common.ActionStatus.ACTION_INITIATED)
                                .setStartTime(now)
                                .setUpdateTime(now)
                                .build()));
        ActionData<Common.FailoverRequest.Builder, Common.FailoverResponse.Builder> data =
                actionDataRepository.loadOrCreateActionData(actionData);
        // Reply comes from the repository's returned record, as in the other methods.
        return data.getResponse().build();
    }

    /**
     * Parses the id the same way as the process methods, so a malformed id throws before the
     * repository is called.
     */
    public void cleanupActionData(String actionId) {
        actionDataRepository.cleanupActionData(UUID.fromString(actionId));
    }

    /**
     * Same steps as processSwitchover, with the reinit request and response types.
     */
    public Common.ReinitResponse processReinit(Common.ReinitRequest request) {
        Timestamp now = ProtobufUtils.convert(clock.instant());
        ReinitActionData actionData = new ReinitActionData(
                UUID.fromString(request.getActionId()),
                ActionStatus.INITIATED,
                request.toBuilder(),
                Common.ReinitResponse.newBuilder()
                        .setActionState(Common.ActionState.newBuilder()
                                .setActionId(request.getActionId())
                                .setStatus(Common.ActionStatus.ACTION_INITIATED)
                                .setStartTime(now)
                                .setUpdateTime(now)
                                .build()));
        ActionData<Common.ReinitRequest.Builder, Common.ReinitResponse.Builder> data =
                actionDataRepository.loadOrCreateActionData(actionData);
        return data.getResponse().build();
    }

    /**
     * Unlike the other methods, the id comes from the request headers' operation id. The same
     * operation id string is stored in the ActionState, and nothing is returned to the caller.
     */
    public void adbmProcessAwaitClusterHealth(AdbmCommon.EmptyRequest request) {
        Timestamp now = ProtobufUtils.convert(clock.instant());
        AwaitClusterHealthActionData actionData = new AwaitClusterHealthActionData(
                UUID.fromString(request.getHeaders().getOperationId()),
                ActionStatus.INITIATED,
                request.toBuilder(),
                Common.AwaitClusterHealthResponse.newBuilder()
                        .setActionState(Common.ActionState.newBuilder()
                                .setActionId(request.getHeaders().getOperationId())
                                .setStatus(Common.ActionStatus.ACTION_INITIATED)
                                .setStartTime(now)
                                .setUpdateTime(now)
                                .build()));

        // The repository's return value is discarded here; the only effect is the load-or-create
        // call.
        actionDataRepository.loadOrCreateActionData(actionData);
    }

    /**
     * Resume-Patroni, resume-cluster and pause-cluster all take the generic CommonActionRequest.
     * For the same request type, only the ActionData subclass and the response builder tell the
     * three apart.
     */
    public Common.ResumePatroniResponse processResumePatroni(Common.CommonActionRequest request) {
        Timestamp now = ProtobufUtils.convert(clock.instant());
        ResumePatroniActionData actionData = new ResumePatroniActionData(
                UUID.fromString(request.getActionId()),
                ActionStatus.INITIATED,
                request.toBuilder(),
                Common.ResumePatroniResponse.newBuilder()
                        .setActionState(Common.ActionState.newBuilder()
                                .setActionId(request.getActionId())
                                .setStatus(Common.ActionStatus.ACTION_INITIATED)
                                .setStartTime(now)
                                .setUpdateTime(now)
                                .build()));

        ActionData<Common.CommonActionRequest.Builder, Common.ResumePatroniResponse.Builder> data =
                actionDataRepository.loadOrCreateActionData(actionData);
        // The reply is built from the returned record, as in processSwitchover.
        return data.getResponse().build();
    }

    /**
     * Same steps as processResumePatroni, recording a ResumeClusterActionData with a
     * ResumeClusterResponse builder.
     */
    public Common.ResumeClusterResponse processResumeCluster(Common.CommonActionRequest request) {
        Timestamp now = ProtobufUtils.convert(clock.instant());
        ResumeClusterActionData actionData = new ResumeClusterActionData(
                UUID.fromString(request.getActionId()),
                ActionStatus.INITIATED,
                request.toBuilder(),
                Common.ResumeClusterResponse.newBuilder()
                        .setActionState(Common.ActionState.newBuilder()
                                .setActionId(request.getActionId())
                                .setStatus(Common.ActionStatus.ACTION_INITIATED)
                                .setStartTime(now)
                                .setUpdateTime(now)
                                .build()));

        ActionData<Common.CommonActionRequest.Builder, Common.ResumeClusterResponse.Builder> data =
                actionDataRepository.loadOrCreateActionData(actionData);
        return data.getResponse().build();
    }

    /**
     * Same steps again, recording a PauseClusterActionData with a PauseClusterResponse builder.
     */
    public Common.PauseClusterResponse processPauseCluster(Common.CommonActionRequest request) {
        Timestamp now = ProtobufUtils.convert(clock.instant());
        PauseClusterActionData actionData = new PauseClusterActionData(
                UUID.fromString(request.getActionId()),
                ActionStatus.INITIATED,
                request.toBuilder(),
                Common.PauseClusterResponse.newBuilder()
                        .setActionState(Common.ActionState.newBuilder()
                                .setActionId(request.getActionId())
                                .setStatus(Common.ActionStatus.ACTION_INITIATED)
                                .setStartTime(now)
                                .setUpdateTime(now)
                                .build()));

        ActionData<Common.CommonActionRequest.Builder, Common.PauseClusterResponse.Builder> data =
                actionDataRepository.loadOrCreateActionData(actionData);
        // The reply is taken from the repository's returned record.
        return data.getResponse().build();
    }
}
