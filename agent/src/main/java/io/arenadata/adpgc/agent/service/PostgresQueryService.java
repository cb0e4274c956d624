/*
 * Reads the named PostgreSQL settings from pg_settings and returns them as a protobuf message.
 * getPostgreSqlParams passes the requested names to getParams, which runs a single query and maps
 * each row with toParam. toParam folds any numeric unit multiplier into the value, maps the unit
 * text to a time or memory enum, and maps vartype to boolean, number or string. A requested name
 * that matches no setting produces no entry, so the result can be shorter than the request.
 */
package io.arenadata.adpgc.agent.service;

import io.arenadata.adpgc.grpc.common.Common.GetPostgreSqlParamsRequest;
import io.arenadata.adpgc.grpc.common.Common.PostgreSqlParam;
import io.arenadata.adpgc.grpc.common.Common.PostgreSqlParamType;
import io.arenadata.adpgc.grpc.common.Common.PostgreSqlParamUnit;
import io.arenadata.adpgc.grpc.common.Common.PostgreSqlParams;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.RequiredArgsConstructor;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class PostgresQueryService {

    /**
     * A unit with a multiplier, such as 8kB for the block-sized settings.
     */
    private static final Pattern MULTIPLIED_UNIT = Pattern.compile("(\\d+)(\\D+)");

    /**
     * The final field is set through the constructor that Lombok generates.
     */
    private final NamedParameterJdbcTemplate jdbcTemplate;

    /**
     * A name repeated in the request still matches its pg_settings row only once, and with no
     * ORDER BY in the query the entries come back in whatever order PostgreSQL returns the rows.
     */
    public PostgreSqlParams getPostgreSqlParams(GetPostgreSqlParamsRequest request) {
        return PostgreSqlParams.newBuilder()
                .addAllParams(getParams(request.getParamNamesList()))
                .build();
    }

    private List<PostgreSqlParam> getParams(Collection<String> params) {
        // An empty IN list is not valid SQL, and no names select no settings.
        if (params.isEmpty()) {
            return List.of();
        }
        // NamedParameterJdbcTemplate expands the collection into one placeholder per name, so the
        // names are bound as values and never spliced into the SQL text.
        return jdbcTemplate.query("SELECT name, setting, unit, vartype\n" +
                        "FROM pg_settings\n" +
                        "WHERE name IN (:params)\n",
                Map.of("params", params),
                (rs, rowNum) -> toParam(
                        rs.getString("name"),
                        rs.getString("setting"),
                        rs.getString("unit"),
                        rs.getString("vartype")
                ));
    }

    private PostgreSqlParam toParam(String name, String setting, String unit, String vartype) {
        PostgreSqlParam.Builder builder = PostgreSqlParam.newBuilder();
        // A null unit marks a unitless setting, and the message is then left without a unit.
        if (unit != null) {
            // A multiplier is folded into the value, so 16384 in 8kB is reported as 131072 in kB.
            Matcher multipliedUnit = MULTIPLIED_UNIT.matcher(unit);
            if (multipliedUnit.matches()) {
                // The setting must parse as a whole number here, or NumberFormatException
                // propagates out of the row mapper.
                setting = String.valueOf(Long.parseLong(setting) * Long.parseLong(multipliedUnit.group(1)));
                unit = multipliedUnit.group(2);
            }
            PostgreSqlParamUnit.Builder unitBuilder = PostgreSqlParamUnit.newBuilder();
            // Any unit not listed below throws IllegalStateException from inside the row mapper,
            // which fails the whole query rather than skipping that one row.
            switch (unit) {
                case "us":
                    unitBuilder.setTimeUnit(PostgreSqlParamUnit.TimeUnit.us);
                    break;
                case "ms":
                    unitBuilder.setTimeUnit(PostgreSqlParamUnit.TimeUnit.ms);
                    break;
                case "s":
                    unitBuilder.setTimeUnit(PostgreSqlParamUnit.TimeUnit.s);
                    break;
                case "min":
                    unitBuilder.setTimeUnit(PostgreSqlParamUnit.TimeUnit.min);
                    break;
                case "h":
                    unitBuilder.setTimeUnit(PostgreSqlParamUnit.TimeUnit.h);
                    break;
                case "d":
                    unitBuilder.setTimeUnit(PostgreSqlParamUnit.TimeUnit.d);
                    break;
                case "B":
                    unitBuilder.setMemoryUnit(PostgreSqlParamUnit.MemoryUnit.B);
                    break;
                case "kB":
                    unitBuilder.setMemoryUnit(PostgreSqlParamUnit.MemoryUnit.kB);
                    break;
                case "MB":
                    unitBuilder.setMemoryUnit(PostgreSqlParamUnit.MemoryUnit.MB);
                    break;
                case "GB":
                    unitBuilder.setMemoryUnit(PostgreSqlParamUnit.MemoryUnit.GB);
                    break;
                case "TB":
                    unitBuilder.setMemoryUnit(PostgreSqlParamUnit.MemoryUnit.TB);
                    break;
                default:
                    throw new IllegalStateException("Unexpected unit: " + unit);
            }
            builder.setUnit(unitBuilder);
        }
        PostgreSqlParamType paramType;
        // Only "bool", "integer" and "real" get a specific type; every other vartype, such as
        // "enum" or "string", is reported as STRING.
        switch (vartype) {
            case "bool":
                paramType = PostgreSqlParamType.BOOLEAN;
                break;
            case "integer":
            case "real":
                paramType = PostgreSqlParamType.NUMBER;
                break;
            default:
                paramType = PostgreSqlParamType.STRING;
                break;
        }
        // The setting is passed on as the raw text from pg_settings, unconverted except for a unit
        // multiplier, in the unit the row reports.
        return builder.setName(name)
                .setType(paramType)
                .setConfigValue(setting)
                .build();
    }
}
