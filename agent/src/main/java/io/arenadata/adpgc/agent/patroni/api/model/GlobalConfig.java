/*
 * Holds a JSON configuration document as a mutable Jackson bean with ten nullable properties:
 * eight Integer or Boolean scalars and two nested objects under the postgresql and adbm keys. Each
 * property has a chaining method that returns this for building instances in code, plus a getter
 * used when writing JSON and a setter used when reading it. All three are bound to the key in the
 * matching JSON_PROPERTY_* constant. Every field starts as null, so an absent key and a key sent
 * as null both leave the field null. equals, hashCode and toString each cover all ten fields.
 */
package io.arenadata.adpgc.agent.patroni.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Objects;

import javax.annotation.Nullable;

/**
 * Sets the order of keys in written JSON to match this list; a property missing from it is written
 * after the listed ones.
 */
@JsonPropertyOrder({
  GlobalConfig.JSON_PROPERTY_TTL,
  GlobalConfig.JSON_PROPERTY_LOOP_WAIT,
  GlobalConfig.JSON_PROPERTY_RETRY_TIMEOUT,
  GlobalConfig.JSON_PROPERTY_MAXIMUM_LAG_ON_FAILOVER,
  GlobalConfig.JSON_PROPERTY_SYNCHRONOUS_MODE,
  GlobalConfig.JSON_PROPERTY_SYNCHRONOUS_MODE_STRICT,
  GlobalConfig.JSON_PROPERTY_SYNCHRONOUS_NODE_COUNT,
  GlobalConfig.JSON_PROPERTY_PGBOUNCER_LISTEN_PORT,
  GlobalConfig.JSON_PROPERTY_POSTGRESQL,
  GlobalConfig.JSON_PROPERTY_ADBM
})
public class GlobalConfig {
  // Wrapper types are used throughout so that null can mean "not given" and stay distinct from 0
  // or false. The constant above each field is its JSON key.
  public static final String JSON_PROPERTY_TTL = "ttl";
  private Integer ttl;

  public static final String JSON_PROPERTY_LOOP_WAIT = "loop_wait";
  private Integer loopWait;

  public static final String JSON_PROPERTY_RETRY_TIMEOUT = "retry_timeout";
  private Integer retryTimeout;

  public static final String JSON_PROPERTY_MAXIMUM_LAG_ON_FAILOVER = "maximum_lag_on_failover";
  private Integer maximumLagOnFailover;

  public static final String JSON_PROPERTY_SYNCHRONOUS_MODE = "synchronous_mode";
  // Boolean rather than boolean: code that reads getSynchronousMode() into a primitive boolean
  // throws NullPointerException when the key was absent. The same applies to
  // synchronousModeStrict.
  private Boolean synchronousMode;

  public static final String JSON_PROPERTY_SYNCHRONOUS_MODE_STRICT = "synchronous_mode_strict";
  private Boolean synchronousModeStrict;

  public static final String JSON_PROPERTY_SYNCHRONOUS_NODE_COUNT = "synchronous_node_count";
  private Integer synchronousNodeCount;

  public static final String JSON_PROPERTY_PGBOUNCER_LISTEN_PORT = "pgbouncer_listen_port";
  private Integer pgbouncerListenPort;

  public static final String JSON_PROPERTY_POSTGRESQL = "postgresql";
  private PostgreSqlConfig postgresql;

  public static final String JSON_PROPERTY_ADBM = "adbm";
  private AdbmConfig adbm;

  public GlobalConfig() {
  }

  // Returns this, so a config can be built in one expression as new
  // GlobalConfig().ttl(30).loopWait(10). Each lowercase-named method below works the same way.
  public GlobalConfig ttl(Integer ttl) {
    this.ttl = ttl;
    return this;
  }

  // USE_DEFAULTS hands the null-handling choice to the class-level or mapper-level setting, so
  // whether a null ttl is written or omitted depends on the ObjectMapper in use.
  @Nullable
  @JsonProperty(JSON_PROPERTY_TTL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getTtl() {
    return ttl;
  }


  // Jackson calls this when reading the ttl key. It and the chaining ttl method assign the same
  // field, so either can be used.
  @JsonProperty(JSON_PROPERTY_TTL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setTtl(Integer ttl) {
    this.ttl = ttl;
  }


  public GlobalConfig loopWait(Integer loopWait) {
    this.loopWait = loopWait;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_LOOP_WAIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getLoopWait() {
    return loopWait;
  }


  @JsonProperty(JSON_PROPERTY_LOOP_WAIT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setLoopWait(Integer loopWait) {
    this.loopWait = loopWait;
  }


  public GlobalConfig retryTimeout(Integer retryTimeout) {
    this.retryTimeout = retryTimeout;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_RETRY_TIMEOUT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getRetryTimeout() {
    return retryTimeout;
  }


  @JsonProperty(JSON_PROPERTY_RETRY_TIMEOUT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setRetryTimeout(Integer retryTimeout) {
    this.retryTimeout = retryTimeout;
  }


  public GlobalConfig maximumLagOnFailover(Integer maximumLagOnFailover) {
    this.maximumLagOnFailover = maximumLagOnFailover;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_MAXIMUM_LAG_ON_FAILOVER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getMaximumLagOnFailover() {
    return maximumLagOnFailover;
  }


  @JsonProperty(JSON_PROPERTY_MAXIMUM_LAG_ON_FAILOVER)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setMaximumLagOnFailover(Integer maximumLagOnFailover) {
    this.maximumLagOnFailover = maximumLagOnFailover;
  }


  public GlobalConfig synchronousMode(Boolean synchronousMode) {
    this.synchronousMode = synchronousMode;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SYNCHRONOUS_MODE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getSynchronousMode() {
    return synchronousMode;
  }


  @JsonProperty(JSON_PROPERTY_SYNCHRONOUS_MODE)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSynchronousMode(Boolean synchronousMode) {
    this.synchronousMode = synchronousMode;
  }


  public GlobalConfig synchronousModeStrict(Boolean synchronousModeStrict) {
    this.synchronousModeStrict = synchronousModeStrict;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SYNCHRONOUS_MODE_STRICT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getSynchronousModeStrict() {
    return synchronousModeStrict;
  }


  @JsonProperty(JSON_PROPERTY_SYNCHRONOUS_MODE_STRICT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSynchronousModeStrict(Boolean synchronousModeStrict) {
    this.synchronousModeStrict = synchronousModeStrict;
  }


  public GlobalConfig synchronousNodeCount(Integer synchronousNodeCount) {
    this.synchronousNodeCount = synchronousNodeCount;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_SYNCHRONOUS_NODE_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getSynchronousNodeCount() {
    return synchronousNodeCount;
  }


  @JsonProperty(JSON_PROPERTY_SYNCHRONOUS_NODE_COUNT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setSynchronousNodeCount(Integer synchronousNodeCount) {
    this.synchronousNodeCount = synchronousNodeCount;
  }


  public GlobalConfig pgbouncerListenPort(Integer pgbouncerListenPort) {
    this.pgbouncerListenPort = pgbouncerListenPort;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_PGBOUNCER_LISTEN_PORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getPgbouncerListenPort() {
    return pgbouncerListenPort;
  }


  @JsonProperty(JSON_PROPERTY_PGBOUNCER_LISTEN_PORT)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPgbouncerListenPort(Integer pgbouncerListenPort) {
    this.pgbouncerListenPort = pgbouncerListenPort;
  }


  // Stores the given object reference itself, so later changes made through that reference show up
  // in this config and in its equals and hashCode results.
  public GlobalConfig postgresql(PostgreSqlConfig postgresql) {
    this.postgresql = postgresql;
    return this;
  }

  @Nullable
  @JsonProperty(JSON_PROPERTY_POSTGRESQL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public PostgreSqlConfig getPostgresql() {
    return postgresql;
  }


  @JsonProperty(JSON_PROPERTY_POSTGRESQL)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPostgresql(PostgreSqlConfig postgresql) {
    this.postgresql = postgresql;
  }


  // Like postgresql, keeps the caller's AdbmConfig reference rather than a copy.
  public GlobalConfig adbm(AdbmConfig adbm) {
    this.adbm = adbm;
    return this;
  }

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
    // The getClass comparison means a subclass instance is never equal to a GlobalConfig, even
    // with the same field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GlobalConfig globalConfig = (GlobalConfig) o;
    // Compares all ten fields null-safely; postgresql and adbm are compared through their own
    // equals methods, so two configs match only if those nested objects do.
    return Objects.equals(this.ttl, globalConfig.ttl) &&
        Objects.equals(this.loopWait, globalConfig.loopWait) &&
        Objects.equals(this.retryTimeout, globalConfig.retryTimeout) &&
        Objects.equals(this.maximumLagOnFailover, globalConfig.maximumLagOnFailover) &&
        Objects.equals(this.synchronousMode, globalConfig.synchronousMode) &&
        Objects.equals(this.synchronousModeStrict, globalConfig.synchronousModeStrict) &&
        Objects.equals(this.synchronousNodeCount, globalConfig.synchronousNodeCount) &&
        Objects.equals(this.pgbouncerListenPort, globalConfig.pgbouncerListenPort) &&
        Objects.equals(this.postgresql, globalConfig.postgresql) &&
        Objects.equals(this.adbm, globalConfig.adbm);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, which keeps the two consistent. Because the
    // fields are mutable, an instance changed after insertion into a HashSet, or after use as a
    // HashMap key, is no longer found under its new hash.
    return Objects.hash(ttl, loopWait, retryTimeout, maximumLagOnFailover, synchronousMode, synchronousModeStrict, synchronousNodeCount, pgbouncerListenPort, postgresql, adbm);
  }

  @Override
  public String toString() {
    // Produces one indented "name: value" line per field between "class GlobalConfig {" and "}".
    // The nested postgresql and adbm output is re-indented by toIndentedString.
    StringBuilder sb = new StringBuilder();
    sb.append("class GlobalConfig {\n");
    sb.append("    ttl: ").append(toIndentedString(ttl)).append("\n");
    sb.append("    loopWait: ").append(toIndentedString(loopWait)).append("\n");
    sb.append("    retryTimeout: ").append(toIndentedString(retryTimeout)).append("\n");
    sb.append("    maximumLagOnFailover: ").append(toIndentedString(maximumLagOnFailover)).append("\n");
    sb.append("    synchronousMode: ").append(toIndentedString(synchronousMode)).append("\n");
    sb.append("    synchronousModeStrict: ").append(toIndentedString(synchronousModeStrict)).append("\n");
    sb.append("    synchronousNodeCount: ").append(toIndentedString(synchronousNodeCount)).append("\n");
    sb.append("    pgbouncerListenPort: ").append(toIndentedString(pgbouncerListenPort)).append("\n");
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
    // A null field prints as the text "null" rather than raising an exception, so toString works
    // on a freshly constructed, all-null config.
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every newline so a nested multi-line value stays indented under
    // its key: "{\n  x\n}" becomes "{\n      x\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
