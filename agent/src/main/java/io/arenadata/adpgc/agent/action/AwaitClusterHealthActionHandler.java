/*
 * Waits for the cluster to become healthy, or for a deadline to pass. handleInitiated only marks
 * the action RUNNING. Each later handleRunning call checks the deadline and reads the topology.
 * When the cluster is healthy, or on any error including the timeout, it publishes a success or
 * failure response through the Adbm gRPC publisher. It drops the stored action data once that
 * publish succeeds. An unhealthy cluster within the deadline publishes nothing, so the action
 * stays RUNNING.
 */
package io.arenadata.adpgc.agent.action;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.AdbmGrpcResponsePublisher;
import io.arenadata.adpgc.agent.configuration.properties.ActionsTimeoutsProperties;
import io.arenadata.adpgc.agent.service.ClusterTopologyService;
import io.arenadata.adpgc.agent.service.actions.ActionData;
import io.arenadata.adpgc.agent.service.actions.ActionDataRepository;
import io.arenadata.adpgc.agent.util.AdbmResponseBuildUtil;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;

import java.time.Clock;
import java.time.Instant;
import java.util.Set;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class AwaitClusterHealthActionHandler implements ActionHandler {

    private final ClusterTopologyService topologyService;
    private final AdbmGrpcResponsePublisher adbmGrpcResponsePublisher;
    private final ActionDataRepository actionDataRepository;
    private final ActionsTimeoutsProperties actionsTimeouts;
    private final Clock clock;

    @Override
    public void handleRunning(ActionData<?, ?> actionData) {

        // The cast sits outside the try, so a request of another type propagates to the caller
        // instead of producing a failed response.
        AdbmCommon.EmptyRequest.Builder request = (AdbmCommon.EmptyRequest.Builder) actionData.getRequest();
        try {

            // The deadline is the start time plus the configured milliseconds. For example, a
            // 10:00:00 start with 60000 ms gives 10:01:00, and any call after that throws into the
            // catch below.
            final Instant deadLine = actionData.getStartTime().plusMillis(actionsTimeouts.getAwaitClusterHealthTimeoutMs());
            if (deadLine.compareTo(clock.instant()) < 0)
                throw new RuntimeException("Await cluster health timeout exceeded");

            Common.Topology topology = topologyService.getTopology();
            // An unhealthy topology publishes nothing and keeps the stored data, leaving the
            // action RUNNING.
            if (isClusterHealthy(topology)) {
                boolean published = adbmGrpcResponsePublisher.publish(AdbmResponseBuildUtil.buildSuccessAdbmResponse(request.getHeaders()));
                // Action data is removed only when the publish reports success; otherwise it stays
                // stored with its current status.
                if (published)
                    actionDataRepository.cleanupActionData(actionData.getActionId());
            }
        } catch (Exception e) {
            // Any exception, including the timeout above or a failed topology read, becomes a
            // failed response carrying that exception.
            boolean published = adbmGrpcResponsePublisher.publish(AdbmResponseBuildUtil.buildFailedAdbmResponse(request.getHeaders(), e));
            if (published)
                actionDataRepository.cleanupActionData(actionData.getActionId());
        }

    }

    @Override
    public void handleInitiated(ActionData<?, ?> actionData) {
        actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.RUNNING);
    }

    /**
     * Every member must be a LEADER in RUNNING, or a REPLICA in STREAMING or RUNNING; since &&
     * binds tighter than ||, each role/state pair is tested as a unit. An empty member list counts
     * as healthy, because allMatch is true for no elements.
     */
    private boolean isClusterHealthy(Common.Topology topology) {
        return topology.getMembersList().stream().allMatch(
            node ->
                node.getRole() == Common.TopologyMemberRole.LEADER &&
                    node.getState() == Common.TopologyMemberState.RUNNING ||
                    node.getRole() == Common.TopologyMemberRole.REPLICA &&
                        Set.of(Common.TopologyMemberState.STREAMING, Common.TopologyMemberState.RUNNING).contains(node.getState()));
    }
}
