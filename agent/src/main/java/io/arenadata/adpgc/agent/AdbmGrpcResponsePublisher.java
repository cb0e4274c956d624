package io.arenadata.adpgc.agent;

import ADBM.AdbmManagerServiceGrpc;

import io.arenadata.adbm.grpc.common.AdbmCommon.AdbmGrpcResponse;
import io.arenadata.adbm.grpc.common.AdbmCommon.Headers;
import io.arenadata.adpgc.agent.model.ExecutionException;
import io.arenadata.adpgc.agent.model.ExecutionResult;
import io.arenadata.adpgc.agent.model.OperationResponse;
import io.arenadata.adpgc.agent.service.discovery.AdbmManagerDiscoveryService;
import io.arenadata.adpgc.agent.util.AdbmResponseBuildUtil;
import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;

/**
 * <p>
 * Component for sending response from the {@link io.arenadata.adpgc.grpc.agent.AdpgcAgentServiceGrpc AdpgcAgent} service to the
 * {@link ADBM.AdbmManagerServiceGrpc AdbmManager} service
 * </p>
 */
@Slf4j
@Component
@RequiredArgsConstructor
public class AdbmGrpcResponsePublisher {
    /**
     * Placeholders are the target address and the response, logged at debug level only.
     */
    private static final String SENT_RESPONSE_TO_ADBM_MANAGER = "Sent response to adbm manager {}: {}";
    private static final String FAILED_TO_SEND_RESPONSE_TO_ADBM_MANAGER = "Failed to send response to adbm manager {}";
    private static final String NO_AVAILABLE_ADBM_MANAGER_FOUND = "No available adbm manager found in discovery service";

    private final AdbmManagerDiscoveryService discoveryService;

    /**
     * <p>
     * Sending response to {@link ADBM.AdbmManagerServiceGrpc AdbmManager} via reply-to addr (grpc request source) or via available
     * one from discovery service, if source is not available anymore.
     * </p>
     *
     * @param operationResponse response.
     * @return success flag, true if sent, otherwise false.
     */
    public boolean publish(OperationResponse operationResponse) {
        // The replyTo header names the manager instance that sent the request, so it is tried
        // first.
        final AdbmGrpcResponse adbmResponse = operationResponse.getGrpcResponse();
        final String replyToTarget = adbmResponse.getHeaders().getReplyTo();
        try {
            publishViaChannel(replyToTarget, adbmResponse);
            log.debug(SENT_RESPONSE_TO_ADBM_MANAGER, replyToTarget, adbmResponse);
            return true;
        } catch (Exception e) {
            log.warn(FAILED_TO_SEND_RESPONSE_TO_ADBM_MANAGER, replyToTarget, e);
            // Discovery supplies at most one fallback address, so there is exactly one retry and
            // no loop.
            Optional<String> target = discoveryService.get();
            if (target.isPresent()) {
                String discoveryServiceAddr = target.get();
                try {
                    publishViaChannel(discoveryServiceAddr, adbmResponse);
                    log.debug(SENT_RESPONSE_TO_ADBM_MANAGER, discoveryServiceAddr, adbmResponse);
                    return true;
                } catch (Exception ex) {
                    log.error(FAILED_TO_SEND_RESPONSE_TO_ADBM_MANAGER, discoveryServiceAddr, ex);
                }
            } else {
                log.error(NO_AVAILABLE_ADBM_MANAGER_FOUND);
            }
        }
        // Reached only when both attempts failed or no fallback exists. Callers get false and
        // nothing is thrown.
        return false;
    }

    /**
     * <p>
     * Method wraps supplier, executes it and send response to adbm-manager via grpc
     * </p>
     *
     * @param headers headers of response.
     * @param body    method to be executed and sent to adbm.
     */
    public void executeAndPublishResponse(Headers headers, Supplier<ExecutionResult> body) {
        try {
            // No exception from the supplier reaches the caller; each becomes a failed response.
            // The boolean from publish is ignored, so a delivery failure is only logged.
            ExecutionResult executionResult = body.get();
            OperationResponse successfulResponse =
                    AdbmResponseBuildUtil.buildSuccessAdbmResponse(headers, List.of(executionResult.command()), executionResult.output());
            this.publish(successfulResponse);
        } catch (ExecutionException e) {
            OperationResponse failedResponse = AdbmResponseBuildUtil.buildFailedAdbmResponse(headers, List.of(e.getCommand()), e);
            this.publish(failedResponse);
        } catch (Exception e) {
            OperationResponse failedResponse = AdbmResponseBuildUtil.buildFailedAdbmResponse(headers, e);
            this.publish(failedResponse);
        }

    }

    /**
     * Opens a new plaintext channel for every send. The blocking stub returns only after the
     * manager answers or the call fails.
     */
    private void publishViaChannel(String target, AdbmGrpcResponse response) {
        ManagedChannel channel = ManagedChannelBuilder.forTarget(target)
                .usePlaintext().build();
        try {
            AdbmManagerServiceGrpc.AdbmManagerServiceBlockingStub stub = AdbmManagerServiceGrpc.newBlockingStub(channel);
            stub.sendAgentResponse(response);
        } finally {
            // Runs in finally, so the channel is released even when the RPC throws. shutdown()
            // does not wait for termination.
            channel.shutdown();
        }
    }

}
