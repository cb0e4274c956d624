/*
 * Drives agent actions through the in-process gRPC stub and checks the outcome against the
 * requests Patroni's HTTP server recorded, the stored action files and patronictl's call log. Each
 * test starts an action and then calls the retry job's execute() itself to move the action on. It
 * reads the current state by sending the same request, with the same action id, again. Tests that
 * change a shared Patroni answer restore the running, unpaused /patroni body in finally, because
 * every later test relies on that default.
 */
package io.arenadata.adpgc.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.arenadata.adpgc.agent.job.ActiveActionRetryJob;
import io.arenadata.adpgc.agent.service.actions.ActionDataRepository;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;
import io.arenadata.adpgc.grpc.common.Common.ActionState;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class ActionsTest extends AgentTestBase {
    /**
     * Bodies are compared as JSON trees, so key order and spacing in what the agent sent do not
     * matter.
     */
    private final ObjectMapper json = new ObjectMapper();

    /**
     * Tests call execute() themselves, one pass per call, to step started actions through their
     * states.
     */
    @Autowired
    private ActiveActionRetryJob retryJob;
    /**
     * Used to force stored actions into RUNNING so their outcome has to come from Patroni's
     * history.
     */
    @Autowired
    private ActionDataRepository repository;

    @Test
    void switchoverIsStoredThenPostedByTheRetryJobAndTheSameIdAnswersTheStoredState() throws Exception {
        // The answer must be in place before the retry pass sends the POST.
        PATRONI.answer("POST", "/switchover", 200, "Successfully switched over to \"node2\"");
        Common.SwitchoverRequest request = switchover(UUID.randomUUID().toString());

        // Starting an action answers ACTION_INITIATED and leaves a file named by its id.
        ActionState initiated = agent().processSwitchoverAction(request).getActionState();

        assertEquals(Common.ActionStatus.ACTION_INITIATED, initiated.getStatus());
        assertTrue(Files.exists(actionFile(request.getActionId())));
        retryJob.execute();
        FakeHttpServer.Request post = last(PATRONI.requests("POST", "/switchover"));
        // The body must carry leader node1 and candidate node2 from the request.
        assertEquals(json.readTree("{\"leader\": \"node1\", \"candidate\": \"node2\"}"), json.readTree(post.body()));
        // The POST must carry HTTP Basic auth built from the expected user and password.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("patroni:patroni".getBytes(StandardCharsets.UTF_8)),
                post.authorization());
        // The same id with a different candidate still answers the stored action: DONE, with the
        // original start time.
        ActionState done = agent().processSwitchoverAction(request.toBuilder().setCandidate("node3").build())
                .getActionState();
        assertEquals(Common.ActionStatus.ACTION_DONE, done.getStatus());
        assertEquals(initiated.getStartTime(), done.getStartTime());
    }

    @Test
    void failoverEndsDoneWhenPatroniAcceptsAndFailedWithItsMessageWhenItRefuses() throws Exception {
        PATRONI.answer("POST", "/failover", 200, "Successfully failed over to \"node2\"");
        Common.FailoverRequest accepted = failover(UUID.randomUUID().toString());
        agent().processFailoverAction(accepted);
        retryJob.execute();
        // A failover body names only the candidate, with no leader.
        assertEquals(json.readTree("{\"candidate\": \"node2\"}"),
                json.readTree(last(PATRONI.requests("POST", "/failover")).body()));
        assertEquals(Common.ActionStatus.ACTION_DONE, agent().processFailoverAction(accepted).getActionState().getStatus());

        // A 412 refusal must end the action FAILED, with Patroni's text in its message.
        PATRONI.answer("POST", "/failover", 412, "candidate name does not match with sync_standby");
        // A new id is needed because the first id keeps answering its stored DONE state.
        Common.FailoverRequest refused = failover(UUID.randomUUID().toString());
        agent().processFailoverAction(refused);
        retryJob.execute();
        ActionState failed = agent().processFailoverAction(refused).getActionState();
        assertEquals(Common.ActionStatus.ACTION_FAILED, failed.getStatus());
        assertTrue(failed.getMessage().contains("candidate name does not match"), failed.getMessage());
    }

    @Test
    void actionsLeftRunningEndDoneFromTheMatchingEntryOfPatroniHistory() {
        Common.SwitchoverRequest switchover = switchover(UUID.randomUUID().toString());
        Common.FailoverRequest failover = failover(UUID.randomUUID().toString());
        agent().processSwitchoverAction(switchover);
        agent().processFailoverAction(failover);
        // With both actions already RUNNING, the expected result comes from the /history entries
        // below.
        repository.updateStatus(UUID.fromString(switchover.getActionId()), ActionStatus.RUNNING);
        repository.updateStatus(UUID.fromString(failover.getActionId()), ActionStatus.RUNNING);
        // UTC now anchors the history timestamps around the moment the actions started.
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        // Entries are [timeline, LSN, reason, timestamp, new leader]. The first is an hour old and
        // so predates the actions. The second keeps node1. Only the third, two minutes ahead,
        // names node2, so both actions must match it.
        PATRONI.answer("GET", "/history", 200, """
                [[1, 25165984, "before the action", "%s", "node2"],
                 [2, 50331744, "leader stays", "%s", "node1"],
                 [3, 50332040, "moved to node2", "%s", "node2"]]"""
                .formatted(now.minusHours(1), now.plusMinutes(1), now.plusMinutes(2)));

        retryJob.execute();

        ActionState switchoverState = agent().processSwitchoverAction(switchover).getActionState();
        assertEquals(Common.ActionStatus.ACTION_DONE, switchoverState.getStatus());
        assertEquals("moved to node2", switchoverState.getMessage());
        // The update time must be that entry's timestamp, compared in whole seconds.
        assertEquals(now.plusMinutes(2).toEpochSecond(), switchoverState.getUpdateTime().getSeconds());
        ActionState failoverState = agent().processFailoverAction(failover).getActionState();
        assertEquals(Common.ActionStatus.ACTION_DONE, failoverState.getStatus());
        // Failover names only candidate node2, so it matches the same entry.
        assertEquals("moved to node2", failoverState.getMessage());
    }

    @Test
    void reinitRunsUntilPatroniReportsRunningOrInitdbFailed() {
        PATRONI.answer("POST", "/reinitialize", 200, "reinitialize started");
        Common.ReinitRequest request = reinit();
        // The request log is shared across tests, so only the increase is checked.
        int posts = PATRONI.requests("POST", "/reinitialize").size();
        agent().processReinitAction(request);
        try {
            retryJob.execute();
            // One pass sends exactly one reinitialize POST.
            assertEquals(posts + 1, PATRONI.requests("POST", "/reinitialize").size());
            // The action stays RUNNING after the POST pass even though /patroni already reads
            // running.
            assertEquals(Common.ActionStatus.ACTION_RUNNING, reinitStatus(request));
            // While the state is creating replica, the action stays RUNNING.
            PATRONI.answer("GET", "/patroni", 200, patroniBody("creating replica", false));
            retryJob.execute();
            assertEquals(Common.ActionStatus.ACTION_RUNNING, reinitStatus(request));
            // Once the state is running, the action ends DONE.
            PATRONI.answer("GET", "/patroni", 200, patroniBody("running", false));
            retryJob.execute();
            assertEquals(Common.ActionStatus.ACTION_DONE, reinitStatus(request));

            // A second reinit under initdb failed gets two passes, one for the POST and one to
            // read the state, before FAILED is expected.
            Common.ReinitRequest failing = reinit();
            agent().processReinitAction(failing);
            PATRONI.answer("GET", "/patroni", 200, patroniBody("initdb failed", false));
            retryJob.execute();
            retryJob.execute();
            assertEquals(Common.ActionStatus.ACTION_FAILED, reinitStatus(failing));
        } finally {
            // Puts back the default answer so later tests see a running, unpaused leader.
            PATRONI.answer("GET", "/patroni", 200, patroniBody("running", false));
        }
    }

    @Test
    void pauseAndResumeClusterActionsCallPatronictlOnlyWhenThePauseFlagCallsForIt() {
        // Baseline count, because the call log file persists across tests.
        int calls = patronictlCalls().size();
        try {
            Common.CommonActionRequest pause = common();
            agent().processPauseClusterAction(pause);
            retryJob.execute();
            // On an unpaused cluster, pause calls patronictl once with --wait.
            assertEquals(List.of("pause --wait"), patronictlCalls().subList(calls, patronictlCalls().size()));
            assertEquals(Common.ActionStatus.ACTION_DONE,
                    agent().processPauseClusterAction(pause).getActionState().getStatus());
            // This resume is sent while the cluster is not paused. The final check shows it adds
            // no patronictl call yet still ends DONE.
            Common.CommonActionRequest resumeWhileRunning = common();
            agent().processResumeClusterAction(resumeWhileRunning);
            retryJob.execute();

            // With the pause flag set, pause must now skip patronictl and resume must call it.
            PATRONI.answer("GET", "/patroni", 200, patroniBody("running", true));
            Common.CommonActionRequest pauseWhilePaused = common();
            agent().processPauseClusterAction(pauseWhilePaused);
            Common.CommonActionRequest resume = common();
            agent().processResumeClusterAction(resume);
            retryJob.execute();

            // Across all four actions only two calls appear: the first pause and the second
            // resume.
            assertEquals(List.of("pause --wait", "resume"), patronictlCalls().subList(calls, patronictlCalls().size()));
            assertEquals(Common.ActionStatus.ACTION_DONE,
                    agent().processPauseClusterAction(pauseWhilePaused).getActionState().getStatus());
            for (Common.CommonActionRequest request : List.of(resumeWhileRunning, resume)) {
                assertEquals(Common.ActionStatus.ACTION_DONE, agent().processResumeClusterAction(request)
                        .getActionState().getStatus());
            }
        } finally {
            PATRONI.answer("GET", "/patroni", 200, patroniBody("running", false));
        }
    }

    @Test
    void resumePatroniActionContinuesTheProcessAndStoresTheCommandResult() throws Exception {
        // Stops the process named patroni so that resuming it has a visible effect.
        signalPatroniProcess("STOP");
        Common.CommonActionRequest request = common();
        agent().processResumePatroniAction(request);

        retryJob.execute();

        // S means the process continued after the agent's SIGCONT.
        assertEquals('S', patroniProcessState());
        ActionState state = agent().processResumePatroniAction(request).getActionState();
        assertEquals(Common.ActionStatus.ACTION_DONE, state.getStatus());
        // The message is the stored command result as JSON. The output is empty because kill
        // prints nothing.
        assertEquals(json.readTree("{\"command\": \"kill -s SIGCONT $(pgrep -x patroni)\", \"output\": \"\"}"),
                json.readTree(state.getMessage()));
    }

    @Test
    void setActionProcessedRemovesTheStoredAction() {
        Common.CommonActionRequest request = common();
        agent().processPauseClusterAction(request);
        assertTrue(Files.exists(actionFile(request.getActionId())));

        // Marking the action processed must delete its file.
        agent().setActionProcessed(Common.SetActionProcessedRequest.newBuilder()
                .setActionId(request.getActionId()).build());

        assertFalse(Files.exists(actionFile(request.getActionId())));
    }

    /**
     * Sending the same request again returns the stored state rather than starting a new action.
     */
    private Common.ActionStatus reinitStatus(Common.ReinitRequest request) {
        return agent().processReinitAction(request).getActionState().getStatus();
    }

    /**
     * Actions are stored as <id>.json under the actions directory set in the base properties.
     */
    private static Path actionFile(String actionId) {
        return DIR.resolve("actions").resolve(actionId + ".json");
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /**
     * Leader node1 matches the member name in patroniBody, and candidate node2 is the new leader
     * in the history test.
     */
    private static Common.SwitchoverRequest switchover(String id) {
        return Common.SwitchoverRequest.newBuilder().setActionId(id).setCurrentLeader("node1").setCandidate("node2").build();
    }

    private static Common.FailoverRequest failover(String id) {
        return Common.FailoverRequest.newBuilder().setActionId(id).setCandidate("node2").build();
    }

    /**
     * A random id keeps each action apart from those stored by earlier tests.
     */
    private static Common.ReinitRequest reinit() {
        return Common.ReinitRequest.newBuilder().setActionId(UUID.randomUUID().toString()).build();
    }

    private static Common.CommonActionRequest common() {
        return Common.CommonActionRequest.newBuilder().setActionId(UUID.randomUUID().toString()).build();
    }
}
