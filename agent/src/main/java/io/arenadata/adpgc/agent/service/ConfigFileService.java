/*
 * Rewrites postgresql.conf in the configured data directory without its archive and recovery
 * settings, then reports the outcome through the response publisher. updateConfigFiles calls
 * updatePostgreSqlConf. That method reads every line and keeps those whose parsed key is not in
 * the removal set. It then puts two comment lines in front, one holding the clock's current
 * instant, and writes the result both over the file and to a ".debug" copy beside it. Any failure
 * becomes a failed response built from the request headers instead of propagating.
 */
package io.arenadata.adpgc.agent.service;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.AdbmGrpcResponsePublisher;
import io.arenadata.adpgc.agent.configuration.properties.AdpgProperties;
import io.arenadata.adpgc.agent.util.AdbmResponseBuildUtil;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Optional;
import java.util.Properties;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class ConfigFileService {
    private static final String POSTGRESQL_CONF = "postgresql.conf";

    private final AdpgProperties adpgProperties;
    private final AdbmGrpcResponsePublisher responsePublisher;
    private final Clock clock;

    /**
     * Обновление файлов конфигурации ADPG
     *
     * @param emptyRequest - запрос на обновление конфигурации
     */
    public void updateConfigFiles(AdbmCommon.EmptyRequest emptyRequest) {
        try {
            String result = updatePostgreSqlConf();
            responsePublisher.publish(AdbmResponseBuildUtil
                    .buildSuccessAdbmResponse(emptyRequest.getHeaders(), List.of(), result));
        } catch (Exception e) {
            // An IOException from reading or writing reaches here wrapped in RuntimeException, so
            // the caller always gets a published response.
            responsePublisher.publish(AdbmResponseBuildUtil
                    .buildFailedAdbmResponse(emptyRequest.getHeaders(), e));
        }
    }

    /**
     * Обновление конфигурации postgresql.conf с удалением параметров:
     * * archive_*
     * * recovery_*
     * * restore_command
     * * primary_conn_info
     * * primary_replication_slot
     *
     * @return путь до обновленного файла конфигурации
     */
    private String updatePostgreSqlConf() {
        try {
            Path confPath = Paths.get(adpgProperties.getDataDir(), POSTGRESQL_CONF);
            List<String> allLines = Files.readAllLines(confPath);

            // Each line is parsed as a Properties entry, so '=', ':' or whitespace all end the
            // key. For example, "archive_mode = on" yields archive_mode and is dropped. Blank
            // lines and lines starting with # or ! yield no key and are kept by orElse(true), so
            // commented-out settings survive.
            List<String> filteredLines = allLines.stream()
                    .filter(line -> getPropertyKey(line)
                            .map(key -> !(key.startsWith("archive_") ||
                                          key.startsWith("recovery_") ||
                                          key.equals("restore_command") ||
                                          key.equals("primary_conn_info") ||
                                          key.equals("primary_replication_slot")))
                            .orElse(true))
                    .toList();

            List<String> result = prepend(filteredLines);
            // The same content also replaces or creates postgresql.conf.debug in the data
            // directory.
            Files.write(confPath, result);
            Files.write(Paths.get(adpgProperties.getDataDir(), POSTGRESQL_CONF + ".debug"), result);

            return confPath.toString();
        } catch (IOException e) {
            throw new RuntimeException("Failed to update postgresql.conf", e);
        }
    }

    /**
     * Список вставляемых строк в начало файла конфигурации
     * - оставлять в файле информация об обновлении и время изменения
     */
    private List<String> prepend(List<String> list) {
        // Earlier header lines are comments and pass the filter, so each run adds two more lines
        // on top of any left by previous runs.
        var result = new ArrayList<>(List.of(
                "# Updated PostgreSQL configuration - removed archive/recovery settings",
                "# " + clock.instant()));
        result.addAll(list);
        return result;
    }

    /**
     * Извлечение имени параметра из строки файла конфигурации
     *
     * @param propsStr - строка файла конфигурации
     */
    @SneakyThrows
    private static Optional<String> getPropertyKey(String propsStr) {
        // Only the first key is taken, since one line loads at most one entry; @SneakyThrows lets
        // the checked IOException from load escape without a throws clause.
        Properties props = new Properties();
        try (StringReader sr = new StringReader(propsStr)) {
            props.load(sr);
            Enumeration<Object> keys = props.keys();
            if (!keys.hasMoreElements()) {
                return Optional.empty();
            }
            return Optional.of(keys.nextElement().toString());
        }
    }
}
