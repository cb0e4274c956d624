/*
 * Lists the kinds of actions. Each kind is tagged with a Type, TOPOLOGY or ADBM, and some kinds
 * carry suppliers of protobuf builders for their request, their single response and an aggregate
 * of responses. Callers pick a kind and ask it for fresh builders to fill in or parse messages.
 * Kinds declared with only a Type have null suppliers.
 */
package io.arenadata.adpgc.common;

import com.google.protobuf.Message;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.function.Supplier;

public enum ActionKind {
    SWITCHOVER(Type.TOPOLOGY),
    START_FAILOVER(Common.FailoverRequest::newBuilder, Common.FailoverResponse::newBuilder, Type.TOPOLOGY),
    REINIT(Common.ReinitRequest::newBuilder, Common.ReinitResponse::newBuilder, Type.TOPOLOGY),
    APPLY_BACKUP_CONFIG(Type.ADBM),
    BACKUP(Type.ADBM),
    VERIFY(Type.ADBM),
    CLEANUP(Type.ADBM),
    DELETE_BACKUP(Type.ADBM),
    RESTORE(Type.ADBM),
    BACKUP_JOB(Type.ADBM),
    CLEANUP_JOB(Type.ADBM),
    START_SWITCHOVER(Common.SwitchoverRequest::newBuilder, Common.SwitchoverResponse::newBuilder, Type.TOPOLOGY),
    AWAIT_CLUSTER_READY(Common.AwaitClusterReadyRequest::newBuilder, Common.AwaitClusterReadyResponse::newBuilder, Type.TOPOLOGY),
    FAILOVER(Type.TOPOLOGY),
    /**
     * The only ADBM kind with builders; it pairs an AdbmCommon request with a Common response.
     */
    AWAIT_CLUSTER_HEALTH(AdbmCommon.EmptyRequest::newBuilder, Common.AwaitClusterHealthResponse::newBuilder, Type.ADBM),
    RESUME(Type.TOPOLOGY),
    /**
     * The only kind whose aggregate-responses builder differs from its single-response builder.
     */
    RESUME_PATRONI(Common.CommonActionRequest::newBuilder, Common.ResumePatroniResponse::newBuilder, Common.ResumePatroniResponses::newBuilder, Type.TOPOLOGY),
    RESUME_CLUSTER(Common.CommonActionRequest::newBuilder, Common.ResumeClusterResponse::newBuilder, Type.TOPOLOGY),
    PAUSE_CLUSTER(Common.CommonActionRequest::newBuilder, Common.PauseClusterResponse::newBuilder, Type.TOPOLOGY);

    private final Supplier<? extends Message.Builder> requestBuilderSupplier;
    private final Supplier<? extends Message.Builder> responseBuilderSupplier;
    private final Supplier<? extends Message.Builder> responsesBuilderSupplier;
    private final Type actionType;

    /**
     * Every supplier stays null, so the three new…Builder methods throw NullPointerException for
     * kinds such as SWITCHOVER or BACKUP; call them only on kinds declared with builders.
     */
    ActionKind(Type type) {
        this(null, null, type);
    }

    ActionKind(Supplier<? extends Message.Builder> requestBuilderSupplier,
               Supplier<? extends Message.Builder> responseBuilderSupplier,
               Type type) {
        // Reuses the response supplier for aggregates. For example, REINIT.newResponsesBuilder()
        // returns a ReinitResponse builder, the same type as newResponseBuilder().
        this(requestBuilderSupplier, responseBuilderSupplier, responseBuilderSupplier, type);
    }

    ActionKind(Supplier<? extends Message.Builder> requestBuilderSupplier,
               Supplier<? extends Message.Builder> responseBuilderSupplier,
               Supplier<? extends Message.Builder> responsesBuilderSupplier,
               Type type) {
        this.requestBuilderSupplier = requestBuilderSupplier;
        this.responseBuilderSupplier = responseBuilderSupplier;
        this.responsesBuilderSupplier = responsesBuilderSupplier;
        this.actionType = type;
    }

    public Message.Builder newRequestBuilder() {
        // Each call invokes newBuilder again, so every caller gets its own independent, empty
        // builder.
        return requestBuilderSupplier.get();
    }

    public Message.Builder newResponseBuilder() {
        return responseBuilderSupplier.get();
    }

    public Type getActionType() {
        return actionType;
    }

    public Message.Builder newResponsesBuilder() {
        return responsesBuilderSupplier.get();
    }

    public enum Type {
        TOPOLOGY, ADBM
    }
}
