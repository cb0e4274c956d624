/*
 * Republishes this node's state as Eureka instance metadata at the rate set by
 * eureka.client.instance-info-replication-interval-seconds, which defaults to 30 seconds. Each run
 * asks Patroni for its health and derives the leader flag and node name from the answer. It then
 * adds the agent, Patroni, Prometheus and PostgreSQL versions plus the unsupported-component list
 * from the compatibility check. Finally it registers the whole map with the
 * ApplicationInfoManager.
 */
package io.arenadata.adpgc.agent.job;

import static io.arenadata.adpgc.common.ApplicationInfoMetadataProperties.AGENT_VERSION;
import static io.arenadata.adpgc.common.ApplicationInfoMetadataProperties.IS_LEADER;
import static io.arenadata.adpgc.common.ApplicationInfoMetadataProperties.NODE_NAME;
import static io.arenadata.adpgc.common.ApplicationInfoMetadataProperties.PATRONI_VERSION;
import static io.arenadata.adpgc.common.ApplicationInfoMetadataProperties.POSTGRESQL_VERSION;
import static io.arenadata.adpgc.common.ApplicationInfoMetadataProperties.PROMETHEUS_VERSION;
import static io.arenadata.adpgc.common.ApplicationInfoMetadataProperties.UNSUPPORTED_COMPONENTS;

import com.netflix.appinfo.ApplicationInfoManager;

import io.arenadata.adpgc.agent.configuration.properties.AdpgProperties;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterResponsePatroni;
import io.arenadata.adpgc.agent.patroni.api.model.Get200Response;
import io.arenadata.adpgc.agent.service.CompatibilityService;
import io.arenadata.adpgc.agent.service.CompatibilityService.VersionCheckResult;
import io.arenadata.adpgc.agent.service.PatroniService;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.info.BuildProperties;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

@Component
@Slf4j
@RequiredArgsConstructor
public class UpdateStatusJob {

    private final ApplicationInfoManager appInfoManager;
    private final BuildProperties buildProperties;
    private final CompatibilityService compatibilityService;
    private final AdpgProperties adpgProperties;
    private final PatroniService patroniService;

    @Scheduled(fixedRateString = "${eureka.client.instance-info-replication-interval-seconds:30}", timeUnit = TimeUnit.SECONDS)
    public void updateStatus() {
        Get200Response healthCheckResponse = patroniService.healthCheck();
        Map<String, String> metadataMap = appInfoManager.getEurekaInstanceConfig().getMetadataMap();
        // A missing health response counts as not leader. Only the MASTER and PRIMARY roles yield
        // true, so a replica or any other role writes "false".
        boolean isLeader = healthCheckResponse != null &&
                (healthCheckResponse.getRole() == Get200Response.RoleEnum.MASTER || healthCheckResponse.getRole() == Get200Response.RoleEnum.PRIMARY);
        metadataMap.put(IS_LEADER.getPropertyName(), Boolean.toString(isLeader));

        if (healthCheckResponse != null) {
            // The node name prefers Patroni's own name. A response without a patroni section
            // writes the literal "error" rather than leaving the earlier value.
            String nodeName = Optional.ofNullable(healthCheckResponse.getPatroni())
                    .map(ClusterResponsePatroni::getName)
                    .orElse("error");
            metadataMap.put(NODE_NAME.getPropertyName(), nodeName);
        } else {
            // With no health response the configured node name is used instead. When that is also
            // null, the NODE_NAME entry is not written in this run.
            if (adpgProperties.getNodeName() != null) {
                metadataMap.put(NODE_NAME.getPropertyName(), adpgProperties.getNodeName());
            }
        }

        // The version entries are written on every run, whether or not the health check answered.
        VersionCheckResult versionCheckResult = compatibilityService.getAndCheckVersions();

        metadataMap.put(AGENT_VERSION.getPropertyName(), buildProperties.getVersion());
        metadataMap.put(PATRONI_VERSION.getPropertyName(), versionCheckResult.getPatroniVersion());
        metadataMap.put(PROMETHEUS_VERSION.getPropertyName(), versionCheckResult.getPrometheusVersion());
        metadataMap.put(POSTGRESQL_VERSION.getPropertyName(), versionCheckResult.getPostgreSqlVersion());
        metadataMap.put(UNSUPPORTED_COMPONENTS.getPropertyName(), versionCheckResult.getUnsupportedComponents());

        log.info("Updating status for {}", metadataMap);
        // Registration happens once, after all entries are set, so each run publishes the map as a
        // whole.
        appInfoManager.registerAppMetadata(metadataMap);
    }
}
