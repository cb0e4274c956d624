/*
 * Drives a switchover action through Patroni's switchover and history endpoints. handleInitiated
 * marks the action RUNNING and posts the request converted from the stored gRPC request. It sets
 * DONE when the post returns, or FAILED with the exception message when it throws. handleRunning
 * searches the Patroni history for a leader change at or after the action's start. If it finds
 * one, it marks the action DONE with that entry's timestamp and message.
 */
package io.arenadata.adpgc.agent.action;

import com.google.protobuf.Timestamp;

import io.arenadata.adpgc.agent.mappers.SwitchoverRequestMapper;
import io.arenadata.adpgc.agent.patroni.api.HistoryApi;
import io.arenadata.adpgc.agent.patroni.api.SwitchoverFailoverApi;
import io.arenadata.adpgc.agent.patroni.api.model.SwitchoverPostRequest;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

@Slf4j
@Component
@RequiredArgsConstructor
public class SwitchoverActionHandler implements ActionHandler {
    private final ActionDataRepository actionDataRepository;
    private final HistoryApi historyApi;
    private final SwitchoverFailoverApi switchoverFailoverApi;

    private final SwitchoverRequestMapper mapper = SwitchoverRequestMapper.INSTANCE;

    @Override
    public void handleRunning(ActionData<?, ?> actionData) {
        SwitchoverPostRequest request = mapper.convert((Common.SwitchoverRequest.Builder) actionData.getRequest());
        String leader = request.getLeader();
        Instant actionStart = actionData.getStartTime();
        // Unlike failover, which matches a named candidate, this accepts any non-empty new leader
        // that differs from the request's current leader. For example, with leader node1, an entry
        // naming node2 at or after the start matches, while entries naming node1 or no leader are
        // skipped. The first match in list order wins.
        Optional<PatroniHistoryItem> doneHistoryItem = historyApi.historyGet().stream()
            .map(PatroniHistoryItem::new)
            .filter(item -> StringUtils.isNotEmpty(item.getNewLeader()) && !leader.equals(item.getNewLeader()))
            .filter(item -> actionStart.compareTo(item.getTimestamp()) <= 0)
            .findFirst();
        // Without a match the stored status is left as it is.
        if (doneHistoryItem.isPresent()) {
            PatroniHistoryItem historyItem = doneHistoryItem.get();
            Timestamp timestamp = ProtobufUtils.convert(historyItem.getTimestamp());
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.DONE, timestamp, historyItem.getMessage());
        }
    }

    @Override
    public void handleInitiated(ActionData<?, ?> actionData) {
        SwitchoverPostRequest request = mapper.convert((Common.SwitchoverRequest.Builder) actionData.getRequest());
        // RUNNING is written before the post, so it is the recorded status while the switchover
        // call is in flight.
        actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.RUNNING);
        try {
            switchoverFailoverApi.switchoverPost(request);
            // DONE means the post returned without an exception, not that a leader change is
            // already in the history.
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.DONE);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            actionDataRepository.updateStatus(actionData.getActionId(), ActionStatus.FAILED, e.getMessage());
        }
    }
}
