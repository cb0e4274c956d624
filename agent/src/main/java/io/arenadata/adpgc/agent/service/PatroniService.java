package io.arenadata.adpgc.agent.service;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.AdbmGrpcResponsePublisher;
import io.arenadata.adpgc.agent.configuration.properties.PatroniProperties;
import io.arenadata.adpgc.agent.model.ExecutionResult;
import io.arenadata.adpgc.agent.patroni.api.HealthCheckApi;
import io.arenadata.adpgc.agent.patroni.api.MonitoringApi;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterMasterResponse;
import io.arenadata.adpgc.agent.patroni.api.model.Get200Response;
import io.arenadata.adpgc.agent.util.AdbmResponseBuildUtil;

import java.text.MessageFormat;

import javax.annotation.Nullable;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestClientException;

@Slf4j
@Service
@RequiredArgsConstructor
public class PatroniService {
    private static final String SUCCESS_RESULT = "0";

    private final HealthCheckApi patroniHealthCheckApi;
    private final AdbmGrpcResponsePublisher responsePublisher;
    private final BashExecutorService bashExecutorService;
    private final MonitoringApi monitoringApi;
    private final PatroniProperties properties;

    /**
     * Returns null when the REST call fails, so callers must check for null.
     */
    @Nullable
    public Get200Response healthCheck() {
        try {
            return patroniHealthCheckApi.healthGet();
        } catch (RestClientException e) {
            log.error(e.getMessage());
            return null;
        }
    }

    public void healthCheck(AdbmCommon.EmptyRequest request) {
        log.debug("Patroni health check request");
        try {
            patroniHealthCheckApi.healthGet();
            responsePublisher.publish(AdbmResponseBuildUtil.buildSuccessAdbmResponse(request.getHeaders()));
        } catch (HttpServerErrorException h) {
            responsePublisher.publish(AdbmResponseBuildUtil.buildSuccessAdbmResponse(request.getHeaders()));
        } catch (Exception e) {
            responsePublisher.publish(AdbmResponseBuildUtil.buildFailedAdbmResponse(request.getHeaders(), e));
        }
    }

    /**
     * Check that patroni process is not in suspended state
     *
     * @return result of check
     */
    public boolean checkPatroniProcessState() {
        // Prints 0 unless the process state is "T" (stopped). If no process is named exactly
        // patroni, ps prints nothing, which is not "T", so the check also passes.
        return bashExecutorService.execute("[[ $(ps -o state= -p $(pgrep -x patroni) 2>/dev/null) != \"T\" ]] && echo 0 || echo 1")
                .output().equals(SUCCESS_RESULT);
    }

    /**
     * Pause patroni process
     */
    public ExecutionResult pausePatroniProcess() {
        // SIGSTOP cannot be caught. The process stays frozen until resumePatroniProcess sends
        // SIGCONT. Every process matching the exact name "patroni" is signalled.
        return bashExecutorService.execute("kill -s SIGSTOP $(pgrep -x patroni)");
    }

    /**
     * Resume patroni process
     */
    public ExecutionResult resumePatroniProcess() {
        return bashExecutorService.execute("kill -s SIGCONT $(pgrep -x patroni)");
    }

    /**
     * Restart patroni cluster with --force flag (w/o confirmation)
     *
     * @param request rpc request
     */
    public void restartCluster(AdbmCommon.RestartAdpgClusterRequest request) {
        responsePublisher.executeAndPublishResponse(request.getHeaders(), this::restartCluster);
    }

    /**
     * Restart cluster command
     *
     * @return result of command execution
     */
    public ExecutionResult restartCluster() {
        log.debug("Restart cluster by scope: {} ", properties.getClusterScope());
        // The path is prepended with no separator added, so it must be empty or end with "/".
        return bashExecutorService.execute(MessageFormat.format("{0}patronictl restart {1} --force ",
                properties.getPath(), properties.getClusterScope()));
    }

    /**
     * Pause cluster and wait result
     *
     * @param request - empty request with info about headers request
     */
    public void pauseCluster(AdbmCommon.EmptyRequest request) {
        responsePublisher.executeAndPublishResponse(request.getHeaders(), this::pauseCluster);
    }

    /**
     * Pause cluster command
     *
     * @return result of command execution
     */
    public ExecutionResult pauseCluster() {
        log.debug("Pause cluster");
        // "echo $?" appends the exit status of patronictl to the command output.
        return bashExecutorService.execute(MessageFormat.format("{0}patronictl pause --wait; echo $?",
                properties.getPath()));
    }

    /**
     * Resume cluster
     *
     * @param request - empty request with info about headers request
     */
    public void resumeCluster(AdbmCommon.EmptyRequest request) {
        responsePublisher.executeAndPublishResponse(request.getHeaders(), this::resumeCluster);
    }

    /**
     * Resume cluster command
     *
     * @return result of command execution
     */
    public ExecutionResult resumeCluster() {
        log.debug("Resume cluster");
        return bashExecutorService.execute(MessageFormat.format("{0}patronictl resume", properties.getPath()));
    }

    /**
     * Check patroni cluster pause state
     *
     * @return true -> cluster paused, false -> cluster resumed
     */
    public boolean isClusterPaused() {
        // A RestClientException from this call is not caught here and propagates to the caller. A
        // null pause flag counts as not paused.
        ClusterMasterResponse monitoringResponse = monitoringApi.patroniGet();
        Boolean pause = monitoringResponse.getPause();
        return pause != null && pause;
    }

    /**
     * Pause patroni process (SIGSTOP)
     *
     * @param request - empty request with info about headers request
     */
    public void pauseAdpgPatroni(AdbmCommon.EmptyRequest request) {
        responsePublisher.executeAndPublishResponse(request.getHeaders(), this::pausePatroniProcess);
    }

    /**
     * Resume patroni process (SIGCONT)
     *
     * @param request - empty request with info about headers request
     */
    public void resumeAdpgPatroni(AdbmCommon.EmptyRequest request) {
        responsePublisher.executeAndPublishResponse(request.getHeaders(), this::resumePatroniProcess);
    }
}
