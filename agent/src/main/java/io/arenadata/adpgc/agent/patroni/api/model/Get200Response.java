/*
 * Holds the JSON body of a successful status response as a mutable Jackson bean with thirteen
 * nullable properties. Each property has three methods bound to the key in its JSON_PROPERTY_*
 * constant: a chaining method that returns this, a getter used when writing JSON, and a setter
 * Jackson calls when reading it. The nested RoleEnum converts the role string to a constant and
 * back in both directions. Only tags starts non-null, as an empty HashMap; replication stays null
 * until it is set or until addReplicationItem creates a list. equals, hashCode and toString all
 * cover the same thirteen fields.
 */
package io.arenadata.adpgc.agent.patroni.api.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Fixes the key order of written JSON to this list; a property added to the class but left out
 * here is written after the listed ones, so new fields belong in this list too.
 */
@JsonPropertyOrder({
  Get200Response.JSON_PROPERTY_STATE,
  Get200Response.JSON_PROPERTY_POSTMASTER_START_TIME,
  Get200Response.JSON_PROPERTY_ROLE,
  Get200Response.JSON_PROPERTY_SERVER_VERSION,
  Get200Response.JSON_PROPERTY_TIMELINE,
  Get200Response.JSON_PROPERTY_DCS_LAST_SEEN,
  Get200Response.JSON_PROPERTY_DATABASE_SYSTEM_IDENTIFIER,
  Get200Response.JSON_PROPERTY_PATRONI,
  Get200Response.JSON_PROPERTY_XLOG,
  Get200Response.JSON_PROPERTY_REPLICATION,
  Get200Response.JSON_PROPERTY_TAGS,
  Get200Response.JSON_PROPERTY_PAUSE,
  Get200Response.JSON_PROPERTY_REPLICATION_STATE
})
@JsonTypeName("__get_200_response")
public class Get200Response {
  // Each JSON_PROPERTY_* constant is the exact key read and written for the field below it. The
  // same constant is used by the property order list and by the getter and setter annotations, so
  // editing one string renames the key in all three places.
  public static final String JSON_PROPERTY_STATE = "state";
  private String state;

  public static final String JSON_PROPERTY_POSTMASTER_START_TIME = "postmaster_start_time";
  private String postmasterStartTime;

  // Role values are exchanged as lowercase strings. MASTER and PRIMARY are separate constants, so
  // a comparison against one of them does not match the other.
  public enum RoleEnum {
    DEMOTED("demoted"),
    
    MASTER("master"),
    
    PRIMARY("primary"),
    
    REPLICA("replica"),
    
    STANDBY_LEADER("standby_leader"),
    
    UNINITIALIZED("uninitialized");

    private String value;

    RoleEnum(String value) {
      this.value = value;
    }

    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      // Returns the wire string rather than the constant name, so printing RoleEnum.STANDBY_LEADER
      // gives standby_leader.
      return String.valueOf(value);
    }

    /**
     * Returns the constant whose JSON value equals the given string.
     */
    @JsonCreator
    public static RoleEnum fromValue(String value) {
      // Does a linear, case-sensitive scan over the six constants: "replica" returns REPLICA,
      // while "Replica" or "" matches nothing and falls through to the exception.
      for (RoleEnum b : RoleEnum.values()) {
        if (b.value.equals(value) ) {
              return b;
        }
      }
      // Reached for any unknown string and also for null, since b.value.equals(null) is false for
      // every constant. During JSON reading, this exception makes deserialization of the whole
      // response fail.
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  public static final String JSON_PROPERTY_ROLE = "role";
  private RoleEnum role;

  public static final String JSON_PROPERTY_SERVER_VERSION = "server_version";
  private Integer serverVersion;

  public static final String JSON_PROPERTY_TIMELINE = "timeline";
  private Integer timeline;

  public static final String JSON_PROPERTY_DCS_LAST_SEEN = "dcs_last_seen";
  private Integer dcsLastSeen;

  public static final String JSON_PROPERTY_DATABASE_SYSTEM_IDENTIFIER = "database_system_identifier";
  private String databaseSystemIdentifier;

  public static final String JSON_PROPERTY_PATRONI = "patroni";
  private ClusterResponsePatroni patroni;

  public static final String JSON_PROPERTY_XLOG = "xlog";
  private ClusterReplicaResponseAllOfXlog xlog;

  public static final String JSON_PROPERTY_REPLICATION = "replication";
  private List<ClusterMasterResponseAllOfReplication> replication;

  public static final String JSON_PROPERTY_TAGS = "tags";
  // This is the only field initialized up front, so getTags on a fresh instance returns an empty
  // map while getReplication returns null. Callers must still handle null here, because tags(null)
  // or setTags(null) can clear it.
  private Map<String, String> tags = new HashMap<>();

  public static final String JSON_PROPERTY_PAUSE = "pause";
  private Boolean pause;

  public static final String JSON_PROPERTY_REPLICATION_STATE = "replication_state";
  private String replicationState;

  public Get200Response() {
  }

  // Chaining form of setState that returns this, so calls such as new
  // Get200Response().state(s).role(RoleEnum.REPLICA) can be strung together. The other
  // lowercase-named methods follow the same pattern.
  public Get200Response state(String state) {
    this.state = state;
    return this;
  }

  // USE_DEFAULTS defers to the class-level or mapper-level inclusion rule. Whether a null state is
  // written as null or left out is therefore decided by the ObjectMapper configuration, not here;
  // the same holds for every property.
  @Nullable
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getState() {
    return state;
  }


  // Bound to the same key as the getter. Jackson calls it when reading JSON, while code that
  // builds an instance by hand can use the chaining method instead.
  @JsonProperty(JSON_PROPERTY_STATE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setState(String state) {
    this.state = state;
  }


  public Get200Response postmasterStartTime(String postmasterStartTime) {
    this.postmasterStartTime = postmasterStartTime;
    return this;
  }

  /**
   * The start time of PostgreSQL
   * @return postmasterStartTime
   */
  @Nullable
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


  public Get200Response role(RoleEnum role) {
    this.role = role;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_ROLE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public RoleEnum getRole() {
    return role;
  }


  // Jackson reads the role through RoleEnum.fromValue, so a role string outside the six known
  // values fails the read rather than leaving this field null.
  @JsonProperty(JSON_PROPERTY_ROLE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setRole(RoleEnum role) {
    this.role = role;
  }


  public Get200Response serverVersion(Integer serverVersion) {
    this.serverVersion = serverVersion;
    return this;
  }

  /**
   * Version of PostgreSQL
   * @return serverVersion
   */
  @Nullable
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


  public Get200Response timeline(Integer timeline) {
    this.timeline = timeline;
    return this;
  }

  /**
   * The current WAL timeline
   * @return timeline
   */
  @Nullable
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


  public Get200Response dcsLastSeen(Integer dcsLastSeen) {
    this.dcsLastSeen = dcsLastSeen;
    return this;
  }

  @Nullable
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


  public Get200Response databaseSystemIdentifier(String databaseSystemIdentifier) {
    this.databaseSystemIdentifier = databaseSystemIdentifier;
    return this;
  }

  /**
   * Database cluster identifier
   * @return databaseSystemIdentifier
   */
  @Nullable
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


  public Get200Response patroni(ClusterResponsePatroni patroni) {
    this.patroni = patroni;
    return this;
  }

  @Nullable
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


  public Get200Response xlog(ClusterReplicaResponseAllOfXlog xlog) {
    this.xlog = xlog;
    return this;
  }

  @Nullable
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


  // Stores the caller's list itself rather than a copy, so later addReplicationItem calls append
  // to that same list and change what the caller sees.
  public Get200Response replication(List<ClusterMasterResponseAllOfReplication> replication) {
    this.replication = replication;
    return this;
  }

  // Creates an ArrayList on first use, so adding to a fresh instance works. After
  // replication(list), it appends into the given list instead, which throws
  // UnsupportedOperationException if that list is immutable, such as one from List.of.
  public Get200Response addReplicationItem(ClusterMasterResponseAllOfReplication replicationItem) {
    if (this.replication == null) {
      this.replication = new ArrayList<>();
    }
    this.replication.add(replicationItem);
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_REPLICATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public List<ClusterMasterResponseAllOfReplication> getReplication() {
    return replication;
  }


  @JsonProperty(JSON_PROPERTY_REPLICATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setReplication(List<ClusterMasterResponseAllOfReplication> replication) {
    this.replication = replication;
  }


  // Replaces the default empty map with the caller's map reference. Passing null leaves tags null
  // until putTagsItem creates a new map.
  public Get200Response tags(Map<String, String> tags) {
    this.tags = tags;
    return this;
  }

  // A repeated key overwrites the earlier value, as with HashMap.put; for example,
  // putTagsItem("a","1").putTagsItem("a","2") leaves {a=2}.
  public Get200Response putTagsItem(String key, String tagsItem) {
    if (this.tags == null) {
      this.tags = new HashMap<>();
    }
    this.tags.put(key, tagsItem);
    return this;
  }

  /**
   * Node tags
   * @return tags
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_TAGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Map<String, String> getTags() {
    return tags;
  }


  @JsonProperty(JSON_PROPERTY_TAGS)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTags(Map<String, String> tags) {
    this.tags = tags;
  }


  public Get200Response pause(Boolean pause) {
    this.pause = pause;
    return this;
  }

  /**
   * true if "pause mode" is on
   * @return pause
   */
  @Nullable
  @JsonProperty(JSON_PROPERTY_PAUSE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getPause() {
    return pause;
  }


  @JsonProperty(JSON_PROPERTY_PAUSE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPause(Boolean pause) {
    this.pause = pause;
  }


  public Get200Response replicationState(String replicationState) {
    this.replicationState = replicationState;
    return this;
  }

  @Nullable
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
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals a
    // Get200Response, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Get200Response get200Response = (Get200Response) o;
    // Compares all thirteen fields with null-safe Objects.equals. The default empty tags map
    // equals any other empty map, so an instance that never touched tags equals one given a new
    // empty HashMap, but not one whose tags were set to null.
    return Objects.equals(this.state, get200Response.state) &&
        Objects.equals(this.postmasterStartTime, get200Response.postmasterStartTime) &&
        Objects.equals(this.role, get200Response.role) &&
        Objects.equals(this.serverVersion, get200Response.serverVersion) &&
        Objects.equals(this.timeline, get200Response.timeline) &&
        Objects.equals(this.dcsLastSeen, get200Response.dcsLastSeen) &&
        Objects.equals(this.databaseSystemIdentifier, get200Response.databaseSystemIdentifier) &&
        Objects.equals(this.patroni, get200Response.patroni) &&
        Objects.equals(this.xlog, get200Response.xlog) &&
        Objects.equals(this.replication, get200Response.replication) &&
        Objects.equals(this.tags, get200Response.tags) &&
        Objects.equals(this.pause, get200Response.pause) &&
        Objects.equals(this.replicationState, get200Response.replicationState);
  }

  @Override
  public int hashCode() {
    // Hashes the same thirteen fields that equals compares, so equal instances hash alike. The
    // object is mutable, so changing a field after storing it in a hash-based collection leaves it
    // under a stale hash.
    return Objects.hash(state, postmasterStartTime, role, serverVersion, timeline, dcsLastSeen, databaseSystemIdentifier, patroni, xlog, replication, tags, pause, replicationState);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "    name: value" line per field. Nested objects pass
    // through toIndentedString, so their own lines sit one level deeper.
    StringBuilder sb = new StringBuilder();
    sb.append("class Get200Response {\n");
    sb.append("    state: ").append(toIndentedString(state)).append("\n");
    sb.append("    postmasterStartTime: ").append(toIndentedString(postmasterStartTime)).append("\n");
    sb.append("    role: ").append(toIndentedString(role)).append("\n");
    sb.append("    serverVersion: ").append(toIndentedString(serverVersion)).append("\n");
    sb.append("    timeline: ").append(toIndentedString(timeline)).append("\n");
    sb.append("    dcsLastSeen: ").append(toIndentedString(dcsLastSeen)).append("\n");
    sb.append("    databaseSystemIdentifier: ").append(toIndentedString(databaseSystemIdentifier)).append("\n");
    sb.append("    patroni: ").append(toIndentedString(patroni)).append("\n");
    sb.append("    xlog: ").append(toIndentedString(xlog)).append("\n");
    sb.append("    replication: ").append(toIndentedString(replication)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    pause: ").append(toIndentedString(pause)).append("\n");
    sb.append("    replicationState: ").append(toIndentedString(replicationState)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // Null becomes the literal text "null", so a missing field prints as "role: null" instead of
    // throwing.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline: a nested value printing "class X {\n    a: 1\n}"
    // becomes "class X {\n        a: 1\n    }", which keeps its closing brace aligned under the
    // field name.
    return o.toString().replace("\n", "\n    ");
  }

}
