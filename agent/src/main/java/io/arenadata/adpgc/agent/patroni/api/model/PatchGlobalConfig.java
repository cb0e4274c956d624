/*
 * Holds the body of a global-config patch with two optional sections: postgresql, a
 * PostgreSqlConfig, and adbm, an AdbmConfig. Jackson writes them in that property order. Callers
 * build it either with the chaining methods, which set a field and return the same instance, or
 * with the plain setters; the getters and setters carry the JSON names. Both fields start null,
 * and equals, hashCode and toString all work from the pair of fields.
 */
package io.arenadata.adpgc.agent.patroni.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Objects;

import javax.annotation.Nullable;

@JsonPropertyOrder({
        PatchGlobalConfig.JSON_PROPERTY_POSTGRESQL,
        PatchGlobalConfig.JSON_PROPERTY_ADBM
})
public class PatchGlobalConfig {
    public static final String JSON_PROPERTY_POSTGRESQL = "postgresql";
    private PostgreSqlConfig postgresql;

    public static final String JSON_PROPERTY_ADBM = "adbm";
    private AdbmConfig adbm;

    public PatchGlobalConfig() {
    }

    // Chaining form of setPostgresql: it sets the section and returns this instance, e.g. new
    // PatchGlobalConfig().postgresql(p).adbm(a).
    public PatchGlobalConfig postgresql(PostgreSqlConfig postgresql) {

        this.postgresql = postgresql;
        return this;
    }

    /**
     * Get postgresql
     *
     * @return postgresql
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_POSTGRESQL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public PostgreSqlConfig getPostgresql() {
        return postgresql;
    }


    // Uses the same JSON name as the getter, so Jackson reads and writes the section under one
    // key. USE_DEFAULTS defers inclusion to the class or mapper default, so whether a null section
    // is written as JSON null or left out depends on how the ObjectMapper is set up.
    @JsonProperty(JSON_PROPERTY_POSTGRESQL)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPostgresql(PostgreSqlConfig postgresql) {
        this.postgresql = postgresql;
    }


    // Chaining form of setAdbm; it returns this instance, so calls can be strung together.
    public PatchGlobalConfig adbm(AdbmConfig adbm) {

        this.adbm = adbm;
        return this;
    }

    /**
     * Get adbm
     *
     * @return adbm
     **/
    @Nullable
    @JsonProperty(JSON_PROPERTY_ADBM)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public AdbmConfig getAdbm() {
        return adbm;
    }


    @JsonProperty(JSON_PROPERTY_ADBM)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setAdbm(AdbmConfig adbm) {
        this.adbm = adbm;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // PatchGlobalConfig, even with the same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PatchGlobalConfig patchGlobalConfig = (PatchGlobalConfig) o;
        // Objects.equals treats two null sections as equal, so two freshly constructed patches are
        // equal.
        return Objects.equals(this.postgresql, patchGlobalConfig.postgresql) &&
                Objects.equals(this.adbm, patchGlobalConfig.adbm);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal patches hash alike.
        return Objects.hash(postgresql, adbm);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PatchGlobalConfig {\n");
        sb.append("    postgresql: ").append(toIndentedString(postgresql)).append("\n");
        sb.append("    adbm: ").append(toIndentedString(adbm)).append("\n");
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
        // Indents every line after the first of a nested toString by four spaces, e.g. "a\nb"
        // becomes "a\n    b", so nested sections line up under their field name.
        return o.toString().replace("\n", "\n    ");
    }


}
