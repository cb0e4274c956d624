/*
 * Holds one node status document from JSON: state, postmaster start time, role, server version,
 * timeline, dcs_last_seen, system identifier, a nested patroni object, a nested xlog object and a
 * replication state. Jackson reads it through the no-argument constructor and the annotated
 * setters, and turns the role string into RoleEnum through fromValue. It writes the document back
 * by reading the annotated getters, in the key order fixed by JsonPropertyOrder. Fluent methods
 * named after each field let callers build an instance by hand. equals, hashCode and toString all
 * cover the same ten fields, and toString nests the xlog and patroni text through
 * toIndentedString.
 */
package io.arenadata.adpgc.agent.patroni.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Objects;

/**
 * ClusterReplicaResponse
 */
@JsonPropertyOrder({
        // Serialization writes the ten keys in exactly this order, whatever order the fields are
        // declared in.
        ClusterReplicaResponse.JSON_PROPERTY_STATE,
        ClusterReplicaResponse.JSON_PROPERTY_POSTMASTER_START_TIME,
        ClusterReplicaResponse.JSON_PROPERTY_ROLE,
        ClusterReplicaResponse.JSON_PROPERTY_SERVER_VERSION,
        ClusterReplicaResponse.JSON_PROPERTY_TIMELINE,
        ClusterReplicaResponse.JSON_PROPERTY_DCS_LAST_SEEN,
        ClusterReplicaResponse.JSON_PROPERTY_DATABASE_SYSTEM_IDENTIFIER,
        ClusterReplicaResponse.JSON_PROPERTY_PATRONI,
        ClusterReplicaResponse.JSON_PROPERTY_XLOG,
        ClusterReplicaResponse.JSON_PROPERTY_REPLICATION_STATE
})
public class ClusterReplicaResponse {
    // Each JSON_PROPERTY_ constant is the JSON key for the field below it. JsonPropertyOrder and
    // the getter and setter annotations all reuse it, so changing a key here changes it in every
    // one of those places at once.
    public static final String JSON_PROPERTY_STATE = "state";
    private String state;

    public static final String JSON_PROPERTY_POSTMASTER_START_TIME = "postmaster_start_time";
    private String postmasterStartTime;

    /**
     * Gets or Sets role
     */
    public enum RoleEnum {
        /**
         * Each constant carries the exact lowercase string used on the wire. Matching in fromValue
         * is case-sensitive, so "Replica" or "REPLICA" in the JSON would not map to REPLICA.
         */
        DEMOTED("demoted"),

        MASTER("master"),

        PRIMARY("primary"),

        REPLICA("replica"),

        STANDBY_LEADER("standby_leader"),

        UNINITIALIZED("uninitialized");

        /**
         * Assigned once from the literal in each constant's declaration, so it is never null for
         * any of the six constants.
         */
        private String value;

        RoleEnum(String value) {
            this.value = value;
        }

        /**
         * JsonValue makes Jackson write the enum as this string, so REPLICA is written as
         * "replica" and not as its constant name.
         */
        @JsonValue
        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            // Returns the wire string too, so the enclosing toString prints "role: standby_leader"
            // for STANDBY_LEADER.
            return String.valueOf(value);
        }

        /**
         * JsonCreator sends every role string being deserialized through this method. It scans
         * values() in declaration order and returns the constant whose string equals the input;
         * the six strings are distinct, so at most one can match. Any other input, including null
         * (equals on a non-null string returns false for null), ends in IllegalArgumentException,
         * and Jackson then fails to read the whole document.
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
    // Typed as this class's own nested RoleEnum, which is a separate type from the RoleEnum nested
    // in ClusterResponse even though both list the same six constants. Moving a role between the
    // two classes needs getValue on one side and fromValue on the other.
    private RoleEnum role;

    public static final String JSON_PROPERTY_SERVER_VERSION = "server_version";
    // The boxed Integer fields stay null when their key is absent and can hold only values in the
    // int range.
    private Integer serverVersion;

    public static final String JSON_PROPERTY_TIMELINE = "timeline";
    private Integer timeline;

    public static final String JSON_PROPERTY_DCS_LAST_SEEN = "dcs_last_seen";
    private Integer dcsLastSeen;

    public static final String JSON_PROPERTY_DATABASE_SYSTEM_IDENTIFIER = "database_system_identifier";
    private String databaseSystemIdentifier;

    public static final String JSON_PROPERTY_PATRONI = "patroni";
    // The nested patroni type is shared with ClusterResponse; equality and text for this field
    // come from that type's own equals and toString.
    private ClusterResponsePatroni patroni;

    public static final String JSON_PROPERTY_XLOG = "xlog";
    // The xlog object holds the received and replayed positions, the replay timestamp and the
    // paused flag. ClusterResponse has no such field.
    private ClusterReplicaResponseAllOfXlog xlog;

    public static final String JSON_PROPERTY_REPLICATION_STATE = "replication_state";
    // A plain String, unlike role, so any value binds here without a check.
    private String replicationState;

    // Jackson needs this no-argument constructor to create the instance before it calls the
    // setters; every field starts as null.
    public ClusterReplicaResponse() {
    }

    // Fluent setter: stores the value unchecked and returns this so calls chain, e.g. new
    // ClusterReplicaResponse().state("running").role(RoleEnum.REPLICA).
    public ClusterReplicaResponse state(String state) {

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
        // Getters are marked Nullable because only the setters and fluent methods fill the fields,
        // so any key missing from the JSON reads back as null.
        return state;
    }

    // USE_DEFAULTS hands the inclusion decision to the class or ObjectMapper settings, so whether
    // a null value is written as null or left out depends on how the mapper is configured.
    @JsonProperty(JSON_PROPERTY_STATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setState(String state) {
        this.state = state;
    }

    public ClusterReplicaResponse postmasterStartTime(String postmasterStartTime) {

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

    // Accepts only this class's RoleEnum; passing null clears the role.
    public ClusterReplicaResponse role(RoleEnum role) {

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

    public ClusterReplicaResponse serverVersion(Integer serverVersion) {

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

    public ClusterReplicaResponse timeline(Integer timeline) {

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

    public ClusterReplicaResponse dcsLastSeen(Integer dcsLastSeen) {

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

    public ClusterReplicaResponse databaseSystemIdentifier(String databaseSystemIdentifier) {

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

    public ClusterReplicaResponse patroni(ClusterResponsePatroni patroni) {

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

    public ClusterReplicaResponse xlog(ClusterReplicaResponseAllOfXlog xlog) {

        this.xlog = xlog;
        return this;
    }

    /**
     * Get xlog
     *
     * @return xlog
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_XLOG)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public ClusterReplicaResponseAllOfXlog getXlog() {
        return xlog;
    }

    @JsonProperty(JSON_PROPERTY_XLOG)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setXlog(ClusterReplicaResponseAllOfXlog xlog) {
        this.xlog = xlog;
    }

    public ClusterReplicaResponse replicationState(String replicationState) {

        this.replicationState = replicationState;
        return this;
    }

    /**
     * Get replicationState
     *
     * @return replicationState
     **/
    @javax.annotation.Nullable
    @JsonProperty(JSON_PROPERTY_REPLICATION_STATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

    public String getReplicationState() {
        return replicationState;
    }

    @JsonProperty(JSON_PROPERTY_REPLICATION_STATE)
    @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
    public void setReplicationState(String replicationState) {
        this.replicationState = replicationState;
    }

    @Override
    public boolean equals(Object o) {
        // A reference to the same instance is equal without comparing any fields.
        if (this == o) {
            return true;
        }
        // Comparing getClass() means a subclass instance, or a ClusterResponse holding identical
        // values, is never equal to this object.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClusterReplicaResponse clusterReplicaResponse = (ClusterReplicaResponse) o;
        // All ten fields are compared with Objects.equals, which counts two nulls as equal and
        // delegates to the nested patroni and xlog objects' own equals.
        return Objects.equals(this.state, clusterReplicaResponse.state) &&
                Objects.equals(this.postmasterStartTime, clusterReplicaResponse.postmasterStartTime) &&
                Objects.equals(this.role, clusterReplicaResponse.role) &&
                Objects.equals(this.serverVersion, clusterReplicaResponse.serverVersion) &&
                Objects.equals(this.timeline, clusterReplicaResponse.timeline) &&
                Objects.equals(this.dcsLastSeen, clusterReplicaResponse.dcsLastSeen) &&
                Objects.equals(this.databaseSystemIdentifier, clusterReplicaResponse.databaseSystemIdentifier) &&
                Objects.equals(this.patroni, clusterReplicaResponse.patroni) &&
                Objects.equals(this.xlog, clusterReplicaResponse.xlog) &&
                Objects.equals(this.replicationState, clusterReplicaResponse.replicationState);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, so equal objects hash alike. Setters
        // change the hash, so an instance must not be mutated while it is a key in a HashMap or an
        // element of a HashSet.
        return Objects.hash(state, postmasterStartTime, role, serverVersion, timeline, dcsLastSeen, databaseSystemIdentifier, patroni, xlog, replicationState);
    }

    @Override
    public String toString() {
        // Builds one line per field inside a "class ClusterReplicaResponse { ... }" block; every
        // value goes through toIndentedString so that nested blocks stay aligned.
        StringBuilder sb = new StringBuilder();
        sb.append("class ClusterReplicaResponse {\n");
        sb.append("    state: ").append(toIndentedString(state)).append("\n");
        sb.append("    postmasterStartTime: ").append(toIndentedString(postmasterStartTime)).append("\n");
        sb.append("    role: ").append(toIndentedString(role)).append("\n");
        sb.append("    serverVersion: ").append(toIndentedString(serverVersion)).append("\n");
        sb.append("    timeline: ").append(toIndentedString(timeline)).append("\n");
        sb.append("    dcsLastSeen: ").append(toIndentedString(dcsLastSeen)).append("\n");
        sb.append("    databaseSystemIdentifier: ").append(toIndentedString(databaseSystemIdentifier)).append("\n");
        sb.append("    patroni: ").append(toIndentedString(patroni)).append("\n");
        sb.append("    xlog: ").append(toIndentedString(xlog)).append("\n");
        sb.append("    replicationState: ").append(toIndentedString(replicationState)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of throwing from toString().
        if (o == null) {
            return "null";
        }
        // Adds four spaces after each line break and leaves the first line alone. If xlog prints
        // "class ClusterReplicaResponseAllOfXlog {\n    paused: true\n}", its paused line ends up
        // with eight leading spaces and its closing brace with four, under the "xlog: " line.
        return o.toString().replace("\n", "\n    ");
    }

}
