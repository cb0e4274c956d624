/*
 * Builds the OperationResponse that the agent returns for an operation, wrapping a gRPC response
 * message keyed by the operation id from the request headers. Success and failure each have a
 * plain variant and one that also lists the executed commands; in both the commands, and in the
 * failure variants the single error, are all attributed to the master segment. The class keeps no
 * state, so the methods can be called in any order.
 */
package io.arenadata.adpgc.agent.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.model.OperationResponse;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;
import lombok.experimental.UtilityClass;
import lombok.val;

@UtilityClass
public class AdbmResponseBuildUtil {

    /**
     * Segment id stamped on every command and error entry, since all of them are reported as run
     * on the master.
     */
    public static final int MASTER_SEGMENT_ID = -1;

    /**
     * Success with no commands and no JSON body, only the echoed headers.
     */
    public static OperationResponse buildSuccessAdbmResponse(AdbmCommon.Headers headers) {
        val adbmGrpcResponse = AdbmCommon.AdbmGrpcResponse.newBuilder()
                .setSuccess(true)
                .setHeaders(headers)
                .build();

        return new OperationResponse(headers.getOperationId(), adbmGrpcResponse);
    }

    @SneakyThrows
    public static OperationResponse buildSuccessAdbmResponse(AdbmCommon.Headers headers,
                                                             List<String> commands,
                                                             String output) {
        val adbmGrpcResponse = AdbmCommon.AdbmGrpcResponse.newBuilder()
                .setSuccess(true)
                .setHeaders(headers)
                .addAllCommands(
                        commands.stream()
                                .map(command -> AdbmCommon.AdbmGrpcCommand.newBuilder()
                                        .setSegmentId(MASTER_SEGMENT_ID)
                                        .setCommand(command)
                                        .build())
                                .toList()
                )
                .setJsonBody(new ObjectMapper().writeValueAsString(Map.of("out", output)))
                .build();

        return new OperationResponse(headers.getOperationId(), adbmGrpcResponse);
    }

    /**
     * Failure with exactly one error entry whose text is the exception message; no commands are
     * attached.
     */
    public static OperationResponse buildFailedAdbmResponse(AdbmCommon.Headers headers, Exception exception) {
        val adbmGrpcResponse = AdbmCommon.AdbmGrpcResponse.newBuilder()
                .setSuccess(false)
                .setHeaders(headers)
                .addAllError(Collections.singletonList(
                        AdbmCommon.AdbmGrpcError.newBuilder()
                                .setSegmentId(MASTER_SEGMENT_ID)
                                .setMessage(exception.getMessage())
                                .build()
                ))
                .build();

        return new OperationResponse(headers.getOperationId(), adbmGrpcResponse);
    }

    /**
     * Same as the two-argument failure builder, but also records each given command in order, so
     * the caller can see what ran before the exception.
     */
    public static OperationResponse buildFailedAdbmResponse(AdbmCommon.Headers headers,
                                                            List<String> commands,
                                                            Exception exception) {
        val adbmGrpcResponse = AdbmCommon.AdbmGrpcResponse.newBuilder()
                .setSuccess(false)
                .setHeaders(headers)
                .addAllCommands(
                        commands.stream()
                                .map(command -> AdbmCommon.AdbmGrpcCommand.newBuilder()
                                        .setSegmentId(MASTER_SEGMENT_ID)
                                        .setCommand(command)
                                        .build())
                                .toList()
                )
                .addAllError(Collections.singletonList(
                        AdbmCommon.AdbmGrpcError.newBuilder()
                                .setSegmentId(MASTER_SEGMENT_ID)
                                .setMessage(exception.getMessage())
                                .build()
                ))
                .build();

        return new OperationResponse(headers.getOperationId(), adbmGrpcResponse);
    }
}
