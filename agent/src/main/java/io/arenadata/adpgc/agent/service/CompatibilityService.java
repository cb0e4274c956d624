package io.arenadata.adpgc.agent.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.arenadata.adpgc.agent.AppConfiguration;
import io.arenadata.adpgc.agent.patroni.api.MonitoringApi;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterMasterResponse;
import io.arenadata.adpgc.agent.patroni.api.model.ClusterResponsePatroni;
import io.arenadata.adpgc.common.ComponentMismatchType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import lombok.Builder;
import lombok.Data;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

/**
 * Service for version compatibility checking.
 */
@Slf4j
@Service
@RequiredArgsConstructor
public class CompatibilityService {

    /**
     * Returned when serialization fails, so unsupportedComponents is always a JSON array string.
     */
    private static final String EMPTY_JSON_ARRAY = "[]";
    private static final String UNKNOWN_VERSION = "unknown";

    private final MonitoringApi monitoringApi;
    private final PrometheusQueryService prometheusQueryService;
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Retrieves version information for monitoring agent components and checks compatibility.
     *
     * @return result object with information about component versions and incompatible components
     */
    @Cacheable(value = "versionCheckCache")
    public VersionCheckResult getAndCheckVersions() {
        // Fetched once and shared by the Patroni and PostgreSQL lookups. An empty result turns
        // both versions into "unknown". Because of @Cacheable, a result holding "unknown" from a
        // failed call is reused for as long as the cache entry lives.
        Optional<ClusterMasterResponse> masterResponse = getClusterMasterResponse();

        // Get actual version
        String patroniVersion = masterResponse
                .map(ClusterMasterResponse::getPatroni)
                .map(ClusterResponsePatroni::getVersion)
                .orElse(UNKNOWN_VERSION);
        String prometheusVersion = prometheusQueryService.getVersion().orElse(UNKNOWN_VERSION);
        // Patroni reports the server version as a number, for example 150004. It is kept whole
        // here and reduced to the major version only for the check.
        String postgreSqlVersion = masterResponse
                .map(ClusterMasterResponse::getServerVersion)
                .map(String::valueOf)
                .orElse(UNKNOWN_VERSION);

        // Check component versions
        String unsupportedComponents = getUnsupportedComponents(getMajorVersion(patroniVersion),
                getMajorVersion(prometheusVersion), getPostgreSqlMajorVersion(postgreSqlVersion));

        return VersionCheckResult.builder()
                .patroniVersion(patroniVersion)
                .prometheusVersion(prometheusVersion)
                .postgreSqlVersion(postgreSqlVersion)
                .unsupportedComponents(unsupportedComponents)
                .build();
    }

    /**
     * For each component, the version compatibility is checked.
     * The resulting array, converted to a JSON string, contains the names of the incompatible components.
     * If none of the components are incompatible, an empty JSON array string is returned.
     *
     * @param patroniMajorVersion major version of Patroni
     * @param prometheusMajorVersion major version of Prometheus
     * @param postgreSqlMajorVersion major version of PostgreSQL Server
     * @return JSON-string with incompatible component names
     */
    private String getUnsupportedComponents(String patroniMajorVersion, String prometheusMajorVersion,
                                            String postgreSqlMajorVersion) {
        try {
            List<String> unsupportedComponents = new ArrayList<>();
            // Components are always added in a fixed order: Patroni, then Prometheus, then
            // PostgreSQL.
            if (isVersionMismatch(patroniMajorVersion, AppConfiguration.PATRONI_COMPATIBLE_VERSIONS)) {
                unsupportedComponents.add(ComponentMismatchType.PATRONI.getName());
            }
            if (isVersionMismatch(prometheusMajorVersion, AppConfiguration.PROMETHEUS_COMPATIBLE_VERSIONS)) {
                unsupportedComponents.add(ComponentMismatchType.PROMETHEUS.getName());
            }
            if (isVersionMismatch(postgreSqlMajorVersion, AppConfiguration.POSTGRESQL_COMPATIBLE_VERSIONS)) {
                unsupportedComponents.add(ComponentMismatchType.POSTGRESQL.getName());
            }
            return mapper.writeValueAsString(unsupportedComponents);
        } catch (JsonProcessingException ex) {
            log.error(ex.getMessage());
            return EMPTY_JSON_ARRAY;
        }
    }

    /**
     * Getting cluster master node
     *
     * @return ClusterMasterResponse or Optional.empty()
     */
    private Optional<ClusterMasterResponse> getClusterMasterResponse() {
        try {
            // A null body is treated like a failed REST call.
            ClusterMasterResponse clusterMasterResponse = monitoringApi.patroniGet();
            if (clusterMasterResponse != null) {
                return Optional.of(clusterMasterResponse);
            }
        } catch (RestClientException e) {
            log.error(e.getMessage());
        }
        return Optional.empty();
    }

    /**
     * Returns the major version from the input string
     *
     * @param version version
     * @return major version
     */
    private String getMajorVersion(String version) {
        // The input must not be null, because equals is called on it. "3.2.1" gives "3". A string
        // without dots is returned whole.
        if (!version.equals(UNKNOWN_VERSION) && !StringUtils.isEmpty(version)) {
            return version.split("\\.")[0];
        }
        return UNKNOWN_VERSION;
    }

    /**
     * Calculation of the major version for PostgreSQL from its numeric server version.
     *
     * @param version version of PostgreSQL
     * @return major version
     */
    private String getPostgreSqlMajorVersion(String version) {
        if (!version.equals(UNKNOWN_VERSION) && !StringUtils.isEmpty(version)) {
            try {
                // Integer division by 10000 gives the major version, for example 150004 / 10000 =
                // 15. Non-numeric input is logged and treated as unknown.
                return String.valueOf(Integer.parseInt(version) / 10000);
            } catch (NumberFormatException ex) {
                log.error(ex.getMessage());
                return UNKNOWN_VERSION;
            }
        }
        return UNKNOWN_VERSION;
    }

    /**
     * Checking the version compatibility
     *
     * @param version            version of component
     * @param compatibleVersions versions compatible to the version of the component
     * @return true or false
     */
    private boolean isVersionMismatch(String version, Set<String> compatibleVersions) {
        // An unknown version never counts as a mismatch, so a component whose version could not be
        // read is not reported as unsupported.
        return !version.equals(UNKNOWN_VERSION) && !compatibleVersions.contains(version);
    }

    /**
     * Result with information on component versions and list of unsupported components
     */
    @Data
    @Builder
    public static class VersionCheckResult {
        private String patroniVersion;
        private String prometheusVersion;
        private String postgreSqlVersion;
        /**
         * A JSON array of component names, or "[]" when all components are compatible.
         */
        private String unsupportedComponents;
    }
}
