/*
 * Models the postgresql part of the configuration as two untyped JSON values, parameters and
 * recovery_conf, which Jackson writes in that order. Because both are typed Object, they can hold
 * whatever shape the JSON has; ArchiveSettingsService stores maps keyed by setting name in them
 * and reads their keys back as maps. Fields start null and can be set through the chaining methods
 * or the setters, and equals, hashCode and toString all cover both fields.
 */
package io.arenadata.adpgc.agent.patroni.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
        PostgreSqlConfig.JSON_PROPERTY_PARAMETERS,
        PostgreSqlConfig.JSON_PROPERTY_RECOVERY_CONF
})
public class PostgreSqlConfig {
    public static final String JSON_PROPERTY_PARAMETERS = "parameters";
    // Any JSON value fits here; with Jackson's default untyped binding, a JSON object arrives as a
    // Map.
    private Object parameters;

    public static final String JSON_PROPERTY_RECOVERY_CONF = "recovery_conf";
    private Object recoveryConf;

    public PostgreSqlConfig() {
    }

    // Chaining form of setParameters; it returns this instance for further calls.
    public PostgreSqlConfig parameters(Object parameters) {

        this.parameters = parameters;
        return this;
    }

    /**
     * Get parameters
     *
     * @return parameters
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_PARAMETERS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Object getParameters() {
        return parameters;
    }


    // Same JSON name as the getter; with USE_DEFAULTS, whether a null value is written out depends
    // on the mapper's default inclusion.
    @JsonProperty(JSON_PROPERTY_PARAMETERS)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setParameters(Object parameters) {
        this.parameters = parameters;
    }


    // Chaining form of setRecoveryConf; it returns this instance.
    public PostgreSqlConfig recoveryConf(Object recoveryConf) {

        this.recoveryConf = recoveryConf;
        return this;
    }

    /**
     * Get recoveryConf
     *
     * @return recoveryConf
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_RECOVERY_CONF)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public Object getRecoveryConf() {
        return recoveryConf;
    }


    @JsonProperty(JSON_PROPERTY_RECOVERY_CONF)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setRecoveryConf(Object recoveryConf) {
        this.recoveryConf = recoveryConf;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PostgreSqlConfig postgreSqlConfig = (PostgreSqlConfig) o;
        // Equality delegates to the held values' own equals, so two maps with the same entries
        // compare equal whatever their Map class.
        return Objects.equals(this.parameters, postgreSqlConfig.parameters) &&
                Objects.equals(this.recoveryConf, postgreSqlConfig.recoveryConf);
    }

    @Override
    public int hashCode() {
        // Hash follows the same two values as equals, keeping the two consistent.
        return Objects.hash(parameters, recoveryConf);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PostgreSqlConfig {\n");
        sb.append("    parameters: ").append(toIndentedString(parameters)).append("\n");
        sb.append("    recoveryConf: ").append(toIndentedString(recoveryConf)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Nested output gets four extra spaces after each newline, e.g. a map printed over two
        // lines stays indented under its field label.
        return o.toString().replace("\n", "\n    ");
    }


}
