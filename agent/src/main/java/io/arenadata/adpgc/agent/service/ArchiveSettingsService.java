/*
 * Writes or clears PostgreSQL archive settings through the Patroni global-config API.
 * applyArchiveSettings turns a request into a patch that sets archive_mode, archive_command and
 * restore_command in both the postgresql and adbm sections. It then publishes a success or failure
 * reply carrying the request headers. cleanupArchiveSettings reads the current config and takes
 * the keys recorded under adbm.postgresql. It then patches the postgresql section so archive_mode
 * is off and every other recorded key is null, with adbm set to null.
 */
package io.arenadata.adpgc.agent.service;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.AdbmGrpcResponsePublisher;
import io.arenadata.adpgc.agent.patroni.api.GlobalConfigApi;
import io.arenadata.adpgc.agent.patroni.api.model.AdbmConfig;
import io.arenadata.adpgc.agent.patroni.api.model.GlobalConfig;
import io.arenadata.adpgc.agent.patroni.api.model.PatchGlobalConfig;
import io.arenadata.adpgc.agent.patroni.api.model.PostgreSqlConfig;
import io.arenadata.adpgc.agent.util.AdbmResponseBuildUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
@Slf4j
public class ArchiveSettingsService {
    private final AdbmGrpcResponsePublisher responsePublisher;
    private final GlobalConfigApi globalConfigApi;

    public void applyArchiveSettings(AdbmCommon.ApplyArchiveSettingsRequest request) {
        log.debug("Apply archive settings: {} ", request);
        try {
            PatchGlobalConfig patchConfig = preparePatchConfig(request);
            globalConfigApi.configPatch(patchConfig);
            responsePublisher.publish(AdbmResponseBuildUtil.buildSuccessAdbmResponse(request.getHeaders()));
        } catch (Exception e) {
            responsePublisher.publish(AdbmResponseBuildUtil.buildFailedAdbmResponse(request.getHeaders(), e));
        }
    }

    private PatchGlobalConfig preparePatchConfig(AdbmCommon.ApplyArchiveSettingsRequest request) {
        PatchGlobalConfig config = new PatchGlobalConfig();

        PostgreSqlConfig postgreSqlConfig = new PostgreSqlConfig();
        // Map.of builds an immutable map and throws NullPointerException on a null value.
        Map<String, Object> params = Map.of("archive_mode", request.getArchiveMode(),
                "archive_command", request.getArchiveCommand());
        postgreSqlConfig.setParameters(params);
        postgreSqlConfig.setRecoveryConf(Map.of("restore_command", request.getRestoreCommand()));

        AdbmConfig adbmConfig = new AdbmConfig();
        adbmConfig.setPostgresql(postgreSqlConfig);

        // One PostgreSqlConfig instance backs both sections, so the adbm section records exactly
        // what was applied to postgresql; cleanupArchiveSettings later reads these keys back.
        config.setAdbm(adbmConfig);
        config.setPostgresql(postgreSqlConfig);
        return config;
    }

    public void cleanupArchiveSettings() {
        final Optional<PostgreSqlConfig> adbm = Optional.ofNullable(globalConfigApi.configGet())
                .map(GlobalConfig::getAdbm)
                .map(AdbmConfig::getPostgresql);
        // With no adbm.postgresql section recorded, there is nothing to undo and no patch is sent.
        if (adbm.isEmpty()) {
            return;
        }

        final Map<String, String> parameters = new HashMap<>();
        // putIfAbsent below keeps this "off" even when archive_mode was recorded. A HashMap is
        // needed because the other keys get null values, which Map.of rejects. Example: recorded
        // {archive_mode, archive_command} gives {archive_mode: off, archive_command: null}.
        parameters.put("archive_mode", "off");
        adbm
                .map(PostgreSqlConfig::getParameters)
                .map(ArchiveSettingsService::keySet)
                .ifPresent(adbmParameters -> adbmParameters.forEach(param -> parameters.putIfAbsent(param, null)));

        // recoveryConf gets no fixed entries, so a recorded {restore_command} becomes
        // {restore_command: null}, and a missing recovery section leaves the map empty.
        final Map<String, String> recoveryConf = new HashMap<>();
        adbm
                .map(PostgreSqlConfig::getRecoveryConf)
                .map(ArchiveSettingsService::keySet)
                .ifPresent(adbmParameters -> adbmParameters.forEach(param -> recoveryConf.putIfAbsent(param, null)));

        final PostgreSqlConfig postgreSql = new PostgreSqlConfig();
        postgreSql.setParameters(parameters);
        postgreSql.setRecoveryConf(recoveryConf);

        final PatchGlobalConfig patch = new PatchGlobalConfig();
        patch.setPostgresql(postgreSql);
        // adbm is set to null explicitly; whether it goes out as JSON null depends on the mapper's
        // default inclusion, since PatchGlobalConfig uses USE_DEFAULTS.
        patch.setAdbm(null);
        // Unlike applyArchiveSettings, failures here propagate to the caller and no reply is
        // published.
        globalConfigApi.configPatch(patch);
    }

    // Config sections arrive as untyped JSON objects, i.e. maps keyed by setting name
    @SuppressWarnings("unchecked")
    private static Set<String> keySet(Object it) {
        // A section value that is not a Map throws ClassCastException, which escapes
        // cleanupArchiveSettings.
        return ((Map) it).keySet();
    }

}
