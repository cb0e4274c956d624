package io.arenadata.adpgc.agent.service.actions;

import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Timestamp;

import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.common.utils.ProtobufUtils;
import io.arenadata.adpgc.grpc.common.Common;

import java.time.Instant;
import java.util.UUID;

import lombok.Data;
import lombok.val;

/**
 * Convenience base implementation based on extracting properties into the base declaring getter/setters
 *
 * @param <Q> request object type.
 * @param <A> response object type.
 */
@Data
public abstract sealed class ActionDataBase<Q extends MessageOrBuilder, A extends MessageOrBuilder> implements ActionData<Q, A>
  permits AwaitClusterHealthActionData, FailoverActionData, PauseClusterActionData, ReinitActionData, ResumeClusterActionData,
  ResumePatroniActionData, SwitchoverActionData {
    private UUID actionId;
    private ActionStatus status;
    private Q request;
    private A response;

    public ActionDataBase(UUID actionId, ActionStatus status, Q request, A response) {
        this.actionId = actionId;
        this.status = status;
        this.request = request;
        this.response = response;
    }

    /**
     * This is the object the common action state of which should be updated in the #setStatus implementation.
     * It is null if there is no response yet, otherwise it is just the getResponse().getActionStateBuilder().
     */
    abstract Common.ActionState.Builder getResponseActionState();

    @Override public Instant getStartTime() {
        if (getResponseActionState() == null) {
            return null;

        }
        // Both calls in every shown subclass return the action state builder of the same response.
        // The converted value is that builder's start time field.
        return ProtobufUtils.convert(getResponseActionState().getStartTime());
    }

    @Override
    public void setStatus(final ActionStatus state, final Timestamp updateTime, final String message) {
        // always update object state
        this.status = state;
        // Null means there is no response yet. Then only the status field changes, and the
        // serialized response keeps its previous state.
        val builder = this.getResponseActionState();
        if (builder != null) {
            // Maps the domain status onto the protobuf status enum stored in the response.
            builder.setStatus(ActionStatus.to(state));
            builder.setUpdateTime(updateTime);
            // A null message keeps the previous message, so callers that want to clear it must
            // pass a non-null value.
            if (message != null) {
                builder.setMessage(message);
            }
        }
    }
}
