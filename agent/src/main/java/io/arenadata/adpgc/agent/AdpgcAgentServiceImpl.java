/*
 * Serves the agent's gRPC endpoints and hands each call to one of eight injected services, so this
 * class holds no state of its own. Calls follow one of two patterns. Query-style methods ask a
 * service for a result, send it with onNext and then close the call with onCompleted; an exception
 * from the service ends the method before onNext, so the caller gets a gRPC error instead of data.
 * Command-style methods send an empty reply and complete the call first, then run the service call
 * on the same handler thread. The caller therefore never learns from this reply whether the
 * command worked.
 */
package io.arenadata.adpgc.agent;

import com.google.protobuf.Empty;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.service.ActionService;
import io.arenadata.adpgc.agent.service.ArchiveSettingsService;
import io.arenadata.adpgc.agent.service.ClusterTopologyService;
import io.arenadata.adpgc.agent.service.ConfigFileService;
import io.arenadata.adpgc.agent.service.GlobalConfigService;
import io.arenadata.adpgc.agent.service.PatroniService;
import io.arenadata.adpgc.agent.service.PostgresQueryService;
import io.arenadata.adpgc.agent.service.PrometheusQueryService;
import io.arenadata.adpgc.grpc.agent.AdpgcAgentServiceGrpc;
import io.arenadata.adpgc.grpc.common.Common;
import io.grpc.stub.StreamObserver;

import lombok.RequiredArgsConstructor;

import net.devh.boot.grpc.server.service.GrpcService;

@GrpcService
@RequiredArgsConstructor
public class AdpgcAgentServiceImpl extends AdpgcAgentServiceGrpc.AdpgcAgentServiceImplBase {

    /**
     * Cluster topology and replication data both come from this one service.
     */
    private final ClusterTopologyService clusterTopologyService;
    private final PrometheusQueryService prometheusQueryService;
    private final ActionService actionService;
    private final PostgresQueryService postgresQueryService;
    private final GlobalConfigService globalConfigService;
    private final ArchiveSettingsService archiveSettingsService;
    private final ConfigFileService configFileService;
    private final PatroniService patroniService;

    /**
     * The request carries nothing; the whole topology is built by the service and sent as a single
     * message.
     */
    @Override
    public void getTopology(Empty request, StreamObserver<Common.Topology> responseObserver) {
        Common.Topology topology = clusterTopologyService.getTopology();
        responseObserver.onNext(topology);
        responseObserver.onCompleted();
    }

    /**
     * Same single-message pattern as getTopology, but for the replication view.
     */
    @Override
    public void getReplications(Empty request, StreamObserver<Common.Replications> responseObserver) {
        Common.Replications replications = clusterTopologyService.getReplications();
        responseObserver.onNext(replications);
        responseObserver.onCompleted();
    }

    /**
     * The cluster data in the request is handed straight to the metrics service, which looks up
     * metrics by IP.
     */
    @Override
    public void getSystemMetrics(Common.ClusterData clusterData, StreamObserver<Common.SystemMetrics> responseObserver) {
        Common.SystemMetrics metrics = prometheusQueryService.getMetricsByIp(clusterData);
        responseObserver.onNext(metrics);
        responseObserver.onCompleted();
    }

    /**
     * Switchover, failover and reinit are answered synchronously with the service's typed
     * response, unlike the command-style methods further down.
     */
    @Override
    public void processSwitchoverAction(Common.SwitchoverRequest request, StreamObserver<Common.SwitchoverResponse> responseObserver) {
        Common.SwitchoverResponse response = actionService.processSwitchover(request);
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }

    @Override
    public void processFailoverAction(Common.FailoverRequest request, StreamObserver<Common.FailoverResponse> responseObserver) {
        Common.FailoverResponse response = actionService.processFailover(request);
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }

    @Override
    public void processReinitAction(Common.ReinitRequest request, StreamObserver<Common.ReinitResponse> responseObserver) {
        Common.ReinitResponse response = actionService.processReinit(request);
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }

    /**
     * Cleanup runs before the empty reply is sent, so a completed call means cleanup for that
     * action id returned without throwing.
     */
    @Override
    public void setActionProcessed(Common.SetActionProcessedRequest request, StreamObserver<Empty> responseObserver) {
        actionService.cleanupActionData(request.getActionId());
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();
    }

    /**
     * The request object is passed through unchanged; filtering or selecting parameters is up to
     * the query service.
     */
    @Override
    public void getPostgreSqlParams(Common.GetPostgreSqlParamsRequest postgreSqlParamsRequest, StreamObserver<Common.PostgreSqlParams> responseObserver) {
        Common.PostgreSqlParams params = postgresQueryService.getPostgreSqlParams(postgreSqlParamsRequest);
        responseObserver.onNext(params);
        responseObserver.onCompleted();
    }

    @Override
    public void getGlobalConfig(Empty request, StreamObserver<Common.GetGlobalConfigResponse> responseObserver) {
        Common.GetGlobalConfigResponse globalConfig = globalConfigService.getGlobalConfig();
        responseObserver.onNext(globalConfig);
        responseObserver.onCompleted();
    }

    /**
     * Because the reply is already completed, an exception from the settings service cannot reach
     * this caller over this call.
     */
    @Override
    public void applyArchiveSettings(AdbmCommon.ApplyArchiveSettingsRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        // This runs on the gRPC handler thread after the call is closed, so the thread stays busy
        // until the settings work returns.
        archiveSettingsService.applyArchiveSettings(request);
    }

    @Override
    public void restartAdpgCluster(AdbmCommon.RestartAdpgClusterRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        // The restart request is passed through whole; the empty reply was sent before this line
        // runs.
        patroniService.restartCluster(request);
    }

    @Override
    public void updateAdpgConfigFiles(AdbmCommon.EmptyRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        // The request is empty and is handed on only so the service receives it.
        configFileService.updateConfigFiles(request);
    }

    @Override
    public void pauseAdpgCluster(AdbmCommon.EmptyRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        // Pause, resume and health check for the cluster all follow the acknowledge-then-run order
        // used above.
        patroniService.pauseCluster(request);
    }

    @Override
    public void resumeAdpgCluster(AdbmCommon.EmptyRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        patroniService.resumeCluster(request);
    }

    @Override
    public void patroniHealthCheck(AdbmCommon.EmptyRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        // The health check's result is not part of this reply, which was already sent empty.
        patroniService.healthCheck(request);
    }

    @Override
    public void checkPatroniProcessState(Empty request, StreamObserver<Common.PatroniProcessState> responseObserver) {
        // This method needs to be synchronous as it returns data
        boolean isProcessRunning = patroniService.checkPatroniProcessState();
        
        // The service's boolean is wrapped in a message whose only field set here is isRunning.
        Common.PatroniProcessState result = Common.PatroniProcessState.newBuilder()
                .setIsRunning(isProcessRunning)
                .build();
        
        responseObserver.onNext(result);
        responseObserver.onCompleted();
    }

    @Override
    public void cleanupArchiveSettings(Empty request, StreamObserver<Empty> responseObserver) {
        // Cleanup is done synchronously before responding
        archiveSettingsService.cleanupArchiveSettings();
        
        // This reply is reached only if the cleanup call above returns normally.
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();
    }

    /**
     * Waiting for cluster health can take as long as the action service blocks, and it happens
     * after the caller has already got its reply.
     */
    @Override
    public void awaitClusterHealth(AdbmCommon.EmptyRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        actionService.adbmProcessAwaitClusterHealth(request);
    }

    /**
     * Resume-cluster, resume-Patroni and pause-cluster actions share the common action request
     * type but each returns its own response message.
     */
    @Override
    public void processResumeClusterAction(Common.CommonActionRequest request, StreamObserver<Common.ResumeClusterResponse> responseObserver) {
        Common.ResumeClusterResponse response = actionService.processResumeCluster(request);
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }

    @Override
    public void processResumePatroniAction(Common.CommonActionRequest request, StreamObserver<Common.ResumePatroniResponse> responseObserver) {
        Common.ResumePatroniResponse response = actionService.processResumePatroni(request);
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }

    @Override
    public void processPauseClusterAction(Common.CommonActionRequest request, StreamObserver<Common.PauseClusterResponse> responseObserver) {
        Common.PauseClusterResponse response = actionService.processPauseCluster(request);
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }

    /**
     * The Patroni-level pause and resume follow the same acknowledge-first order as the
     * cluster-level ones.
     */
    @Override
    public void pauseAdpgPatroni(AdbmCommon.EmptyRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        patroniService.pauseAdpgPatroni(request);
    }

    @Override
    public void resumeAdpgPatroni(AdbmCommon.EmptyRequest request, StreamObserver<Empty> responseObserver) {
        // Return success to ADBM immediately, before the work is done
        responseObserver.onNext(Empty.newBuilder().build());
        responseObserver.onCompleted();

        patroniService.resumeAdpgPatroni(request);
    }

}
