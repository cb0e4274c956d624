/*
 * Turns a map of PostgreSQL parameter names and values into a protobuf parameter list. Each value
 * is stored as its string form and tagged with a type taken from the value's Java class.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.grpc.common.Common;

import java.util.List;
import java.util.Map;

public class PostgreSqlParamTypeMapper {

    public static final PostgreSqlParamTypeMapper INSTANCE = new PostgreSqlParamTypeMapper();

    /**
     * Entries follow the map's iteration order. For example, max_connections=100 becomes
     * configValue "100" with type NUMBER, and an empty map gives an empty list.
     */
    public Common.PostgreSqlParams toParams(Map<String, Object> adpgParams) {
        List<Common.PostgreSqlParam> params = adpgParams.entrySet().stream()
            .map(entry -> buildPostgreSqlParam(entry.getKey(), entry.getValue()))
            .toList();
        return Common.PostgreSqlParams.newBuilder()
            .addAllParams(params)
            .build();
    }

    private Common.PostgreSqlParam buildPostgreSqlParam(String name, Object value) {
        return Common.PostgreSqlParam.newBuilder()
            .setName(name)
            .setConfigValue(String.valueOf(value))
            .setType(mapType(value))
            .build();
    }

    /**
     * Only Number, String and Boolean are accepted. Any other class, and also null because
     * instanceof is false for null, throws IllegalArgumentException and aborts the whole
     * conversion.
     */
    private Common.PostgreSqlParamType mapType(Object obj) {
        if (obj instanceof Number) {
            return Common.PostgreSqlParamType.NUMBER;
        }
        if (obj instanceof String) {
            return Common.PostgreSqlParamType.STRING;
        }
        if (obj instanceof Boolean) {
            return Common.PostgreSqlParamType.BOOLEAN;
        }
        throw new IllegalArgumentException("Unknown postgresql parameter type: " + obj);
    }
}
