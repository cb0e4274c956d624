/*
 * Converts action records to and from a JSON document holding actionId, actionKind, request,
 * response and status, so an action can be stored as text and rebuilt later. Request and response
 * are protobuf messages printed with protobuf's JsonFormat and embedded as nested objects. Reading
 * reverses this: the action kind creates the right protobuf builders and chooses which ActionData
 * subclass to construct. The output of actionToJson is the format actionFromJson expects.
 */
package io.arenadata.adpgc.agent.mappers;

import static com.google.gson.JsonParser.parseString;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;
import com.google.protobuf.Message;
import com.google.protobuf.util.JsonFormat;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.service.actions.ActionData;
import io.arenadata.adpgc.agent.service.actions.AwaitClusterHealthActionData;
import io.arenadata.adpgc.agent.service.actions.FailoverActionData;
import io.arenadata.adpgc.agent.service.actions.PauseClusterActionData;
import io.arenadata.adpgc.agent.service.actions.ReinitActionData;
import io.arenadata.adpgc.agent.service.actions.ResumeClusterActionData;
import io.arenadata.adpgc.agent.service.actions.ResumePatroniActionData;
import io.arenadata.adpgc.agent.service.actions.SwitchoverActionData;
import io.arenadata.adpgc.common.ActionKind;
import io.arenadata.adpgc.common.ActionStatus;
import io.arenadata.adpgc.grpc.common.Common;
import io.arenadata.adpgc.grpc.common.Common.CommonActionRequest;

import java.io.StringWriter;
import java.util.UUID;

import lombok.SneakyThrows;

public class ActionDataJsonMapper {

    /**
     * The mapper has no instance fields, so this one shared object can serve every caller.
     */
    public static final ActionDataJsonMapper INSTANCE = new ActionDataJsonMapper();

    /**
     * These keys are written by actionToJson and read by actionFromJson. Renaming one stops
     * documents written with the old key from being read.
     */
    private static final String ACTION_ID_PROPERTY_NAME = "actionId";
    private static final String ACTION_KIND_PROPERTY_NAME = "actionKind";
    private static final String REQUEST_PROPERTY_NAME = "request";
    private static final String RESPONSE_PROPERTY_NAME = "response";
    private static final String STATUS_PROPERTY_NAME = "status";

    @SneakyThrows
    public String actionToJson(ActionData<?, ?> actionData) {
        String actionId = actionData.getActionId().toString();
        String actionType = actionData.getActionKind().name();
        JsonFormat.Printer printer = JsonFormat.printer();
        // The printed protobuf JSON is parsed back into a JsonElement so it nests as an object
        // rather than an escaped string. JsonFormat's default printer leaves out fields that hold
        // their default values.
        JsonElement requestJson = parseString(printer.print(actionData.getRequest()));
        JsonElement responseJson = parseString(printer.print(actionData.getResponse()));
        String status = actionData.getStatus().name();

        JsonObject result = new JsonObject();
        result.addProperty(ACTION_ID_PROPERTY_NAME, actionId);
        result.addProperty(ACTION_KIND_PROPERTY_NAME, actionType);
        result.add(REQUEST_PROPERTY_NAME, requestJson);
        result.add(RESPONSE_PROPERTY_NAME, responseJson);
        result.addProperty(STATUS_PROPERTY_NAME, status);

        final StringWriter stringWriter = new StringWriter();
        final JsonWriter jsonWriter = new JsonWriter(stringWriter);
        // Lenient mode with a two-space indent gives a pretty-printed document. The target is an
        // in-memory StringWriter, so nothing needs closing.
        jsonWriter.setLenient(true);
        jsonWriter.setIndent("  ");

        Streams.write(result, jsonWriter);
        return stringWriter.toString();
    }

    @SneakyThrows
    public ActionData<?, ?> actionFromJson(String actionJson) {
        // The input must be a JSON object carrying all five keys. A missing key makes json.get
        // return null, and the chained call then throws NullPointerException. Request and response
        // must themselves be JSON objects.
        JsonObject json = parseString(actionJson).getAsJsonObject();
        UUID actionId = UUID.fromString(json.get(ACTION_ID_PROPERTY_NAME).getAsString());
        ActionKind actionKind = ActionKind.valueOf(json.get(ACTION_KIND_PROPERTY_NAME).getAsString());
        String requestJson = json.get(REQUEST_PROPERTY_NAME).getAsJsonObject().toString();
        String responseJson = json.get(RESPONSE_PROPERTY_NAME).getAsJsonObject().toString();
        String statusString = json.get(STATUS_PROPERTY_NAME).getAsString();

        JsonFormat.Parser parser = JsonFormat.parser();

        // The kind supplies builders of the matching protobuf type. merge fills them from the
        // JSON, and the default parser rejects unknown fields.
        Message.Builder requestBuilder = actionKind.newRequestBuilder();
        parser.merge(requestJson, requestBuilder);

        Message.Builder responseBuilder = actionKind.newResponseBuilder();
        parser.merge(responseJson, responseBuilder);

        // A status name not in ActionStatus throws IllegalArgumentException, as an unknown kind
        // name does above.
        ActionStatus actionStatus = ActionStatus.valueOf(statusString);
        // Each case casts the builders to the types its ActionData subclass needs. This holds only
        // while ActionKind creates those same builder types for the kind; otherwise a
        // ClassCastException follows. For example, a START_FAILOVER document yields a
        // FailoverActionData holding FailoverRequest and FailoverResponse builders.
        switch (actionKind) {
            case START_SWITCHOVER:
                return new SwitchoverActionData(actionId,
                        actionStatus,
                        (Common.SwitchoverRequest.Builder) requestBuilder,
                        (Common.SwitchoverResponse.Builder) responseBuilder);
            case START_FAILOVER:
                return new FailoverActionData(actionId,
                        actionStatus,
                        (Common.FailoverRequest.Builder) requestBuilder,
                        (Common.FailoverResponse.Builder) responseBuilder);
            case REINIT:
                return new ReinitActionData(actionId,
                        actionStatus,
                        (Common.ReinitRequest.Builder) requestBuilder,
                        (Common.ReinitResponse.Builder) responseBuilder);
            case AWAIT_CLUSTER_HEALTH:
                return new AwaitClusterHealthActionData(actionId,
                        actionStatus,
                        (AdbmCommon.EmptyRequest.Builder) requestBuilder,
                        (Common.AwaitClusterHealthResponse.Builder) responseBuilder);
            case RESUME_PATRONI:
                return new ResumePatroniActionData(actionId,
                        actionStatus,
                        (CommonActionRequest.Builder) requestBuilder,
                        (Common.ResumePatroniResponse.Builder) responseBuilder);
            case RESUME_CLUSTER:
                return new ResumeClusterActionData(actionId,
                        actionStatus,
                        (CommonActionRequest.Builder) requestBuilder,
                        (Common.ResumeClusterResponse.Builder) responseBuilder);
            case PAUSE_CLUSTER:
                return new PauseClusterActionData(actionId,
                        actionStatus,
                        (CommonActionRequest.Builder) requestBuilder,
                        (Common.PauseClusterResponse.Builder) responseBuilder);
            // Callers must check the result for null, because these recognized kinds produce no
            // object.
            case RESUME:
            case FAILOVER:
            case SWITCHOVER:
            case AWAIT_CLUSTER_READY:
            case BACKUP_JOB:
            case RESTORE:
            case DELETE_BACKUP:
            case CLEANUP_JOB:
            case CLEANUP:
            case VERIFY:
            case BACKUP:
            case APPLY_BACKUP_CONFIG:
                // no action data is restored for these kinds
                return null;
            // Any kind listed in neither group ends here with IllegalArgumentException.
            default:
                throw new IllegalArgumentException("Action kind not supported");
        }
    }
}
