/*
 * Declares the two status callbacks each action kind implements for its stored action data.
 */
package io.arenadata.adpgc.agent.action;

import io.arenadata.adpgc.agent.service.actions.ActionData;

public interface ActionHandler {

    void handleRunning(ActionData<?, ?> actionData);

    void handleInitiated(ActionData<?, ?> actionData);

}
