/*
 * Reinitializes the local Patroni member and tracks it until it settles. handleInitiated posts a
 * reinitialize request with a null body and marks the action RUNNING, or FAILED with the error
 * message if the post throws. Each handleRunning call then reads the member state from the
 * monitoring endpoint and maps it to an action status.
 */
package io.arenadata.adpgc.agent.action;

import io.arenadata.adpgc.agent.model.TopologyMemberState;
import io.arenadata.adpgc.agent.patroni.api.MonitoringApi;
import io.arenadata.adpgc.agent.patroni.api.ReinitApi;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterMasterResponse;
import io.arenadata.adpgc.agent.service.actions.ActionData;
import io.arenadata.adpgc.agent.service.actions.ActionDataRepository;
import io.arenadata.adpgc.common.ActionStatus;

import java.util.Set;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class ReinitActionHandler implements ActionHandler {
    /**
     * States that count as a finished reinit; either one ends the action as DONE.
     */
    public static final Set<TopologyMemberState> SUCCESS_STATES = Set.of(
        TopologyMemberState.RUNNING,
        TopologyMemberState.STREAMING
    );
    private final ActionDataRepository actionDataRepository;
    private final ReinitApi reinitApi;
    private final MonitoringApi monitoringApi;

    @Override
    public void handleRunning(ActionData<?, ?> actionData) {
        // There is no try here, so a failed monitoring call propagates to the caller and leaves
        // the stored status unchanged.
        ClusterMasterResponse clusterMasterResponse = monitoringApi.patroniGet();
        // fromText maps the reported state text to the enum. Only INITDB_FAILED fails the action;
        // any state outside SUCCESS_STATES and INITDB_FAILED rewrites RUNNING.
        TopologyMemberState state = TopologyMemberState.fromText(clusterMasterResponse.getState());
        if (SUCCESS_STATES.contains(state)) {
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.DONE);
        } else if (TopologyMemberState.INITDB_FAILED == state) {
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.FAILED);
        } else {
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.RUNNING);
        }
    }

    @Override
    public void handleInitiated(ActionData<?, ?> actionData) {
        try {
            reinitApi.reinitializePost(null);
            // RUNNING is set only after the post returns, so a post that throws goes straight to
            // FAILED.
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.RUNNING);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.FAILED, e.getMessage());
        }
    }
}
