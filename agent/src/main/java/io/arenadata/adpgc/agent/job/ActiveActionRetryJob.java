/*
 * Periodically resumes in-flight actions. On each tick it loads the actions the repository reports
 * as active, picks the handler for each action's kind, and hands the action to the handler method
 * that matches its status. The tick interval comes from adpgc.agent.actions.retry-interval-seconds
 * and is 5 seconds if unset.
 */
package io.arenadata.adpgc.agent.job;

import io.arenadata.adpgc.agent.action.ActionHandler;
import io.arenadata.adpgc.agent.action.ActionHandlerSupplier;
import io.arenadata.adpgc.agent.service.actions.ActionData;
import io.arenadata.adpgc.agent.service.actions.ActionDataRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
@Slf4j
@RequiredArgsConstructor
public class ActiveActionRetryJob {

    private final ActionDataRepository actionDataRepository;
    private final ActionHandlerSupplier actionHandlerSupplier;

    @Scheduled(fixedRateString = "${adpgc.agent.actions.retry-interval-seconds:5}", timeUnit = TimeUnit.SECONDS)
    public void execute() {
        List<ActionData<?, ?>> activeActionList = actionDataRepository.loadActiveActions();
        // Actions are handled one after another on one thread. An exception from a handler leaves
        // the loop, so the remaining actions wait for the next tick.
        for (ActionData<?, ?> action : activeActionList) {
            ActionHandler actionHandler = actionHandlerSupplier.chooseActionHandler(action.getActionKind());

            switch (action.getStatus()) {
                case INITIATED:
                    actionHandler.handleInitiated(action);
                    break;
                case RUNNING:
                    actionHandler.handleRunning(action);
                    break;
                // If the repository returns a finished action, it is only logged and is never
                // handed to a handler.
                case FAILED:
                case DONE:
                    log.error("Action in final status: {}", action);
                    break;
                case STATUS_UNKNOWN:
                    log.error("Action in unknown status: {}", action);
                    break;
                default:
                    break;
            }
        }
    }
}
