/*
 * Drives a failover action through Patroni's failover and history endpoints. handleInitiated marks
 * the action RUNNING and posts the failover request converted from the stored gRPC request. It
 * sets DONE when the post returns, or FAILED with the exception message when it throws.
 * handleRunning instead searches the Patroni history for a leader change to the requested
 * candidate at or after the action's start. If one exists, it marks the action DONE with that
 * entry's time and message.
 */
package io.arenadata.adpgc.agent.action;

import com.google.protobuf.Timestamp;

import io.arenadata.adpgc.agent.mappers.FailoverRequestMapper;
import io.arenadata.adpgc.agent.patroni.api.HistoryApi;
import io.arenadata.adpgc.agent.patroni.api.SwitchoverFailoverApi;
import io.arenadata.adpgc.agent.patroni.api.model.FailoverPostRequest;
import io.arenadata.adpgc.agent.service.actions.ActionData;
import io.arenadata.adpgc.agent.service.actions.ActionDataRepository;
import io.arenadata.adpgc.agent.service.patroni.PatroniHistoryItem;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.common.utils.ProtobufUtils;
import io.arenadata.adpgc.grpc.common.Common;

import java.time.Instant;
import java.util.Optional;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class FailoverActionHandler implements ActionHandler {
    private final ActionDataRepository actionDataRepository;
    private final HistoryApi historyApi;
    private final SwitchoverFailoverApi switchoverFailoverApi;

    private final FailoverRequestMapper mapper = FailoverRequestMapper.INSTANCE;

    @Override
    public void handleRunning(ActionData<?, ?> actionData) {
        FailoverPostRequest request = mapper.convert((Common.FailoverRequest.Builder) actionData.getRequest());
        String candidate = request.getCandidate();
        Instant actionStart = actionData.getStartTime();
        // Takes the first match in the history's list order. The candidate must equal the new
        // leader exactly, and an entry stamped exactly at the start time counts, because compareTo
        // <= 0 accepts equality.
        Optional<PatroniHistoryItem> doneHistoryItem = historyApi.historyGet().stream()
            .map(PatroniHistoryItem::new)
            .filter(item -> candidate.equals(item.getNewLeader()))
            .filter(item -> actionStart.compareTo(item.getTimestamp()) <= 0)
            .findFirst();
        // With no match the stored status is left untouched.
        if (doneHistoryItem.isPresent()) {
            PatroniHistoryItem historyItem = doneHistoryItem.get();
            Timestamp timestamp = ProtobufUtils.convert(historyItem.getTimestamp());
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.DONE, timestamp, historyItem.getMessage());
        }
    }

    @Override
    public void handleInitiated(ActionData<?, ?> actionData) {
        FailoverPostRequest request = mapper.convert((Common.FailoverRequest.Builder) actionData.getRequest());
        // RUNNING is stored before the post, so it is the recorded status while the failover call
        // is in progress.
        actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.RUNNING);
        try {
            switchoverFailoverApi.failoverPost(request);
            // DONE here only means the post returned without an exception, not that the history
            // already shows the new leader.
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.DONE);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.FAILED, e.getMessage());
        }
    }
}
