/*
 * Resumes the Patroni process and records the outcome in one step inside handleInitiated. The
 * service's execution result is serialized to JSON with a local ObjectMapper and stored as the
 * message of the DONE status. An exception from the service or from serialization stores FAILED
 * with the exception message instead. handleRunning logs an unexpected status and fails the
 * action.
 */
package io.arenadata.adpgc.agent.action;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.arenadata.adpgc.agent.model.ExecutionResult;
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
public class ResumePatroniActionHandler implements ActionHandler {
    private final PatroniService patroniService;
    private final ActionDataRepository actionDataRepository;
    private final ObjectMapper objectMapper = new ObjectMapper();

    @Override
    public void handleRunning(ActionData<?, ?> actionData) {
        log.warn("Incorrect status received for action: {}", actionData);
        actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.FAILED);
    }

    @Override
    public void handleInitiated(ActionData<?, ?> actionData) {
        try {
            ExecutionResult result = patroniService.resumePatroniProcess();
            // DONE is recorded whatever the ExecutionResult contains; how the process call
            // actually went is visible only in the stored JSON.
            actionDataRepository.updateStatus(
                actionData.getActionId(),
                ActionStatus.DONE,
                objectMapper.writeValueAsString(result));
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.FAILED, e.getMessage());
        }
    }
}
