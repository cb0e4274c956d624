package io.arenadata.adpgc.agent.service.actions;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;

import io.arenadata.adpgc.common.ActionKind;
import io.arenadata.adpgc.common.ActionStatus;

import java.time.Instant;
import java.util.UUID;

/**
 * Describes the action data assumed to be used for interacting with operationally stored actions. Usually the data elements of
 * the interface permitted implementations are based on the respective gRPC response builders since it is required that these objects must be
 * start and end serializable so they should basically reflect all the data (as much as possible) related to the action.
 *
 * @param <Q> the gRPC request object type related to the action.
 * @param <A> the gRPC response object type related to the action.
 */
public sealed interface ActionData<Q extends MessageOrBuilder, A extends MessageOrBuilder> permits ActionDataBase {

    /**
     * Returns the action id.
     */
    UUID getActionId();

    /**
     * Returns the object containing the request info.
     */
    Q getRequest();

    /**
     * Returns the object containing the response or just the response builder object containing the response information
     * accumulated up to the current moment.
     */
    A getResponse();

    /**
     * Just reports the action kind of the data element.
     */
    ActionKind getActionKind();

    /**
     * Returns the current state of the event.
     */
    ActionStatus getStatus();

    /**
     * Updates the current action state with the message and the timestamp provided. Also other attributes related to the
     * action state may be updated, the details are specific to the implementation.
     *
     * @param stateMessage optional message related to the new state. If it is not given it is not expected that the
     *                     message is updated.
     * @param updateTime   the timestamp of the action update.
     * @param state        the new action state.
     */
    void setStatus(ActionStatus state, Timestamp updateTime, String stateMessage);

    /**
     * Since ActionDataBase is the only permitted implementation, this is the start time from the
     * response action state, and it is null while no response is attached. Callers must handle
     * null.
     */
    Instant getStartTime();
}
