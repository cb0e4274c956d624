/*
 * Holds a node status document with eight properties, the same first eight keys as
 * ClusterReplicaResponse but without xlog and replication_state. Jackson creates it with the
 * no-argument constructor, fills it through the annotated setters, and parses the role string with
 * RoleEnum.fromValue. Serialization reads the getters and writes keys in JsonPropertyOrder order.
 * Fluent methods return the same instance for chained building, and equals, hashCode and toString
 * all use the same eight fields.
 */
package io.arenadata.adpgc.agent.patroni.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;

/**
 * ClusterResponse
 */
@JsonPropertyOrder({
        // Fixes the serialization order of the eight keys regardless of field declaration order.
        ClusterResponse.JSON_PROPERTY_STATE,
        ClusterResponse.JSON_PROPERTY_POSTMASTER_START_TIME,
        ClusterResponse.JSON_PROPERTY_ROLE,
        ClusterResponse.JSON_PROPERTY_SERVER_VERSION,
        ClusterResponse.JSON_PROPERTY_TIMELINE,
        ClusterResponse.JSON_PROPERTY_DCS_LAST_SEEN,
        ClusterResponse.JSON_PROPERTY_DATABASE_SYSTEM_IDENTIFIER,
        ClusterResponse.JSON_PROPERTY_PATRONI
})
public class ClusterResponse {
    // Each JSON_PROPERTY_ constant is the JSON key of the field below it and is reused by the
    // ordering annotation and the accessor annotations, so a key is defined in one place.
    public static final String JSON_PROPERTY_STATE = "state";
    private String state;

    public static final String JSON_PROPERTY_POSTMASTER_START_TIME = "postmaster_start_time";
    private String postmasterStartTime;

    /**
     * Gets or Sets role
     */
    public enum RoleEnum {
        /**
         * The role strings match case-sensitively in fromValue, so only these exact lowercase
         * spellings deserialize.
         */
        DEMOTED("demoted"),

        MASTER("master"),

        PRIMARY("primary"),

        REPLICA("replica"),

        STANDBY_LEADER("standby_leader"),

        UNINITIALIZED("uninitialized");

        /**
         * Set from the literal in each constant's declaration, never null.
         */
        private String value;

        RoleEnum(String value) {
            this.value = value;
        }

        /**
         * JsonValue makes the enum serialize as this string, e.g. PRIMARY is written as "primary".
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Yields the wire string, so toString of the enclosing object shows "role: primary"
            // and not the constant name.
            return String.valueOf(value);
        }

        /**
         * Jackson deserializes every role string through this method. It walks values() in
         * declaration order and returns the single constant whose string equals the input. An
         * unknown string or null matches nothing and throws IllegalArgumentException, so the whole
         * document fails to deserialize.
         */
        @JsonCreator
        public static RoleEnum fromValue(String value) {
            for (RoleEnum b : RoleEnum.values()) {
                if (b.value.equals(value)) {
                    return b;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + value + "'");
        }
    }

    public static final String JSON_PROPERTY_ROLE = "role";
    // Uses this class's own nested RoleEnum, a distinct type from the one in
    // ClusterReplicaResponse; converting between them means going through getValue and fromValue.
    private RoleEnum role;

    public static final String JSON_PROPERTY_SERVER_VERSION = "server_version";
    // The boxed Integer fields read as null when their key is missing and hold only int-range
    // values.
    private Integer serverVersion;

    public static final String JSON_PROPERTY_TIMELINE = "timeline";
    private Integer timeline;

    public static final String JSON_PROPERTY_DCS_LAST_SEEN = "dcs_last_seen";
    private Integer dcsLastSeen;

    public static final String JSON_PROPERTY_DATABASE_SYSTEM_IDENTIFIER = "database_system_identifier";
    private String databaseSystemIdentifier;

    public static final String JSON_PROPERTY_PATRONI = "patroni";
    // Same nested patroni type that ClusterReplicaResponse uses; its equality and text come from
    // that type.
    private ClusterResponsePatroni patroni;

    // Jackson needs this no-argument constructor before it can call the setters; all fields start
    // null.
    public ClusterResponse() {
    }

    // Fluent setter: stores the value unchecked and returns this, so calls such as new
    // ClusterResponse().state("running").timeline(3) chain.
    public ClusterResponse state(String state) {

        this.state = state;
        return this;
    }

    /**
     * Get state
     *
     * @return state
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_STATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getState() {
        // Nullable because nothing sets the field except the setters and fluent methods, so a key
        // absent from the JSON reads back as null.
        return state;
    }

    // USE_DEFAULTS leaves the choice of writing or omitting a null value to the class or
    // ObjectMapper configuration.
    @JsonProperty(JSON_PROPERTY_STATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setState(String state) {
        this.state = state;
    }

    public ClusterResponse postmasterStartTime(String postmasterStartTime) {

        this.postmasterStartTime = postmasterStartTime;
        return this;
    }

    /**
     * Get postmasterStartTime
     *
     * @return postmasterStartTime
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_POSTMASTER_START_TIME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getPostmasterStartTime() {
        return postmasterStartTime;
    }

    @JsonProperty(JSON_PROPERTY_POSTMASTER_START_TIME)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPostmasterStartTime(String postmasterStartTime) {
        this.postmasterStartTime = postmasterStartTime;
    }

    // Takes only ClusterResponse.RoleEnum; null clears the role.
    public ClusterResponse role(RoleEnum role) {

        this.role = role;
        return this;
    }

    /**
     * Get role
     *
     * @return role
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_ROLE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public RoleEnum getRole() {
        return role;
    }

    @JsonProperty(JSON_PROPERTY_ROLE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setRole(RoleEnum role) {
        this.role = role;
    }

    public ClusterResponse serverVersion(Integer serverVersion) {

        this.serverVersion = serverVersion;
        return this;
    }

    /**
     * Get serverVersion
     *
     * @return serverVersion
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_SERVER_VERSION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getServerVersion() {
        return serverVersion;
    }

    @JsonProperty(JSON_PROPERTY_SERVER_VERSION)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setServerVersion(Integer serverVersion) {
        this.serverVersion = serverVersion;
    }

    public ClusterResponse timeline(Integer timeline) {

        this.timeline = timeline;
        return this;
    }

    /**
     * Get timeline
     *
     * @return timeline
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_TIMELINE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getTimeline() {
        return timeline;
    }

    @JsonProperty(JSON_PROPERTY_TIMELINE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setTimeline(Integer timeline) {
        this.timeline = timeline;
    }

    public ClusterResponse dcsLastSeen(Integer dcsLastSeen) {

        this.dcsLastSeen = dcsLastSeen;
        return this;
    }

    /**
     * Get dcsLastSeen
     *
     * @return dcsLastSeen
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_DCS_LAST_SEEN)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public Integer getDcsLastSeen() {
        return dcsLastSeen;
    }

    @JsonProperty(JSON_PROPERTY_DCS_LAST_SEEN)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setDcsLastSeen(Integer dcsLastSeen) {
        this.dcsLastSeen = dcsLastSeen;
    }

    public ClusterResponse databaseSystemIdentifier(String databaseSystemIdentifier) {

        this.databaseSystemIdentifier = databaseSystemIdentifier;
        return this;
    }

    /**
     * Get databaseSystemIdentifier
     *
     * @return databaseSystemIdentifier
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_DATABASE_SYSTEM_IDENTIFIER)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getDatabaseSystemIdentifier() {
        return databaseSystemIdentifier;
    }

    @JsonProperty(JSON_PROPERTY_DATABASE_SYSTEM_IDENTIFIER)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setDatabaseSystemIdentifier(String databaseSystemIdentifier) {
        this.databaseSystemIdentifier = databaseSystemIdentifier;
    }

    public ClusterResponse patroni(ClusterResponsePatroni patroni) {

        this.patroni = patroni;
        return this;
    }

    /**
     * Get patroni
     *
     * @return patroni
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_PATRONI)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ClusterResponsePatroni getPatroni() {
        return patroni;
    }

    @JsonProperty(JSON_PROPERTY_PATRONI)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setPatroni(ClusterResponsePatroni patroni) {
        this.patroni = patroni;
    }

    @Override
    public boolean equals(Object o) {
        // Reference identity short-circuits to true before any field is compared.
        if (this == o) {
            return true;
        }
        // Because getClass() must match, a ClusterReplicaResponse with the same eight values is
        // never equal to a ClusterResponse.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClusterResponse clusterResponse = (ClusterResponse) o;
        // Objects.equals compares each of the eight fields, treating two nulls as equal and using
        // the nested patroni object's own equals.
        return Objects.equals(this.state, clusterResponse.state) &&
                Objects.equals(this.postmasterStartTime, clusterResponse.postmasterStartTime) &&
                Objects.equals(this.role, clusterResponse.role) &&
                Objects.equals(this.serverVersion, clusterResponse.serverVersion) &&
                Objects.equals(this.timeline, clusterResponse.timeline) &&
                Objects.equals(this.dcsLastSeen, clusterResponse.dcsLastSeen) &&
                Objects.equals(this.databaseSystemIdentifier, clusterResponse.databaseSystemIdentifier) &&
                Objects.equals(this.patroni, clusterResponse.patroni);
    }

    @Override
    public int hashCode() {
        // Built from the same eight fields as equals, so equal objects hash alike. Mutating a
        // field changes the hash, so avoid setters while an instance sits in a hash-based
        // collection.
        return Objects.hash(state, postmasterStartTime, role, serverVersion, timeline, dcsLastSeen, databaseSystemIdentifier, patroni);
    }

    @Override
    public String toString() {
        // Prints one indented line per field inside a "class ClusterResponse { ... }" block,
        // passing each value through toIndentedString.
        StringBuilder sb = new StringBuilder();
        sb.append("class ClusterResponse {\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    postmasterStartTime: ").append(toIndentedString(postmasterStartTime)).append("\n");
        sb.append("    role: ").append(toIndentedString(role)).append("\n");
        sb.append("    serverVersion: ").append(toIndentedString(serverVersion)).append("\n");
        sb.append("    timeline: ").append(toIndentedString(timeline)).append("\n");
        sb.append("    dcsLastSeen: ").append(toIndentedString(dcsLastSeen)).append("\n");
        sb.append("    databaseSystemIdentifier: ").append(toIndentedString(databaseSystemIdentifier)).append("\n");
        sb.append("    patroni: ").append(toIndentedString(patroni)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field is printed as the text null rather than causing a NullPointerException.
        if (o == null) {
            return "null";
        }
        // Inserts four spaces after every line break, so a multi-line nested patroni text gets its
        // inner lines shifted right under "patroni: ", while its first line stays on the same line
        // as the label.
        return o.toString().replace("\n", "\n    ");
    }

}
