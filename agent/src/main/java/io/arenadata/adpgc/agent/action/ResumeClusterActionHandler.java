/*
 * Resumes a paused Patroni-managed cluster as an action completed entirely inside handleInitiated.
 * The resume is sent only when the cluster reports being paused, so a cluster that is not paused
 * just yields DONE. An exception from the check or the resume marks the action FAILED with its
 * message. A call to handleRunning means the action was seen in an unexpected status, and it fails
 * the action.
 */
package io.arenadata.adpgc.agent.action;

import io.arenadata.adpgc.agent.service.PatroniService;
import io.arenadata.adpgc.agent.service.actions.ActionData;
import io.arenadata.adpgc.agent.service.actions.ActionDataRepository;
import io.arenadata.adpgc.common.ActionStatus;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class ResumeClusterActionHandler implements ActionHandler {
    private final PatroniService patroniService;
    private final ActionDataRepository actionDataRepository;

    @Override
    public void handleRunning(ActionData<?, ?> actionData) {
        log.warn("Incorrect status received for action: {}", actionData);
        actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.FAILED);
    }

    @Override
    public void handleInitiated(ActionData<?, ?> actionData) {
        try {
            if (patroniService.isClusterPaused()) {
                patroniService.resumeCluster();
            }
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.DONE);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.FAILED, e.getMessage());
        }
    }
}
