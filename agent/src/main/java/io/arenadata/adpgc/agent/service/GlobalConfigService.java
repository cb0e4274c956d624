/*
 * Turns Patroni's global configuration into the gRPC global config response. getGlobalConfig
 * fetches the config once and requires maximum_lag_on_failover and the postgresql parameter map,
 * throwing IllegalArgumentException if either is absent. It removes every key also declared under
 * the adbm section's postgresql parameters, then maps the rest through PostgreSqlParamTypeMapper.
 */
package io.arenadata.adpgc.agent.service;

import io.arenadata.adpgc.agent.mappers.PostgreSqlParamTypeMapper;
import io.arenadata.adpgc.agent.patroni.api.GlobalConfigApi;
import io.arenadata.adpgc.agent.patroni.api.model.AdbmConfig;
import io.arenadata.adpgc.agent.patroni.api.model.GlobalConfig;
import io.arenadata.adpgc.grpc.common.Common;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

/**
 * Сервис загрузки глобальной конфигурации для ADPG
 */
@Service
@RequiredArgsConstructor
public class GlobalConfigService {
    private final PostgreSqlParamTypeMapper paramMapper = PostgreSqlParamTypeMapper.INSTANCE;
    private final GlobalConfigApi globalConfigApi;

    /**
     * Получение глобальной конфигурации ADPG. Из глобальной конфигурации patroni извлекаются все параметры тюнинга СУБД
     * Параметры НЕ являющиеся настраиваемыми и уникальные для ADPG, т.е. объявленные в разделе adbm, отфильтровываются.
     *
     * @return ответ на запрос получения глобальной конфигурации ADPG
     */
    public Common.GetGlobalConfigResponse getGlobalConfig() {
        GlobalConfig config = globalConfigApi.configGet();

        // The explicit check gives a named error; passing null to the int setter would fail on
        // unboxing with a NullPointerException.
        Integer maximumLag = config.getMaximumLagOnFailover();
        if (maximumLag == null) {
            throw new IllegalArgumentException("Parameter %s cannot be null".formatted(GlobalConfig.JSON_PROPERTY_MAXIMUM_LAG_ON_FAILOVER));
        }

        Common.PatroniConfig patroniConfig = Common.PatroniConfig.newBuilder()
                .setMaximumLagOnFailover(maximumLag)
                .build();

        Map<String, Object> adpgCurrentParams = getAdpgCurrentParams(config);
        // removeAll works on the map obtained from the config object itself, since the cast does
        // not copy it. For example, parameters {shared_buffers, max_connections} with adbm
        // {max_connections} leave only shared_buffers in the response.
        adpgCurrentParams.keySet().removeAll(getAdbmParams(config));

        return Common.GetGlobalConfigResponse.newBuilder()
                .setPatroniConfiguration(patroniConfig)
                .setPostgresqlConfiguration(paramMapper.toParams(adpgCurrentParams))
                .build();
    }

    private Map<String, Object> getAdpgCurrentParams(GlobalConfig config) {
        // A missing section fails the whole request rather than sending an empty parameter set.
        if (config.getPostgresql() == null || config.getPostgresql().getParameters() == null) {
            throw new IllegalArgumentException(
                    "Global config doesn't have postgresql parameters: %s"
                            .formatted(config));
        }
        return (Map<String, Object>) config.getPostgresql().getParameters();
    }

    private Set<String> getAdbmParams(GlobalConfig config) {
        // Each absent level (adbm, its postgresql, its parameters) collapses to an empty set, so
        // nothing is filtered out.
        return Optional.ofNullable(config.getAdbm())
                .map(AdbmConfig::getPostgresql)
                .map(param -> (Map<String, Object>) param.getParameters())
                .map(Map::keySet)
                .orElse(Set.of());
    }
}
