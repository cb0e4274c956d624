package io.arenadata.adpgc.agent.model;

import io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse;

import lombok.Value;

/**
 * A response for the ADBM manager together with the id of the operation it answers.
 */
@Value
public class OperationResponse {
    String operationId;
    AdbmGrpcResponse grpcResponse;
}
