/*
 * Holds the xlog object nested inside ClusterReplicaResponse: two Integer positions, a replay
 * timestamp kept as a String and a Boolean paused flag, each null until set. Jackson creates it
 * with the no-argument constructor, fills it through the annotated setters, and writes it back
 * through the getters in JsonPropertyOrder order. Fluent methods allow chained setting, and
 * equals, hashCode and toString all cover the same four fields.
 */
package io.arenadata.adpgc.agent.patroni.api.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.Objects;

/**
 * ClusterReplicaResponseAllOfXlog
 */
@JsonPropertyOrder({
  // Fixes the order in which the four keys are written. The JsonTypeName below only gives the type
  // a logical name for cases where Jackson writes type ids; plain property binding does not use
  // it.
  ClusterReplicaResponseAllOfXlog.JSON_PROPERTY_RECEIVED_LOCATION,
  ClusterReplicaResponseAllOfXlog.JSON_PROPERTY_REPLAYED_LOCATION,
  ClusterReplicaResponseAllOfXlog.JSON_PROPERTY_REPLAYED_TIMESTAMP,
  ClusterReplicaResponseAllOfXlog.JSON_PROPERTY_PAUSED
})
@JsonTypeName("ClusterReplicaResponse_allOf_xlog")
public class ClusterReplicaResponseAllOfXlog {
  public static final String JSON_PROPERTY_RECEIVED_LOCATION = "received_location";
  // Both location fields are Integer, so they are null when missing and can hold only values in
  // the int range.
  private Integer receivedLocation;

  public static final String JSON_PROPERTY_REPLAYED_LOCATION = "replayed_location";
  private Integer replayedLocation;

  public static final String JSON_PROPERTY_REPLAYED_TIMESTAMP = "replayed_timestamp";
  // Kept as the raw JSON string; nothing in this class parses it as a date or time.
  private String replayedTimestamp;

  public static final String JSON_PROPERTY_PAUSED = "paused";
  // The boxed Boolean has three states: true, false, or null when the key was absent, so unboxing
  // it without a null check can throw NullPointerException.
  private Boolean paused;

  // Jackson needs this no-argument constructor to create the instance before calling the setters.
  public ClusterReplicaResponseAllOfXlog() { 
  }

  // Fluent setter: stores the value unchecked and returns this, e.g. new
  // ClusterReplicaResponseAllOfXlog().receivedLocation(100).paused(false).
  public ClusterReplicaResponseAllOfXlog receivedLocation(Integer receivedLocation) {
    
    this.receivedLocation = receivedLocation;
    return this;
  }

   /**
   * Get receivedLocation
   * @return receivedLocation
  **/
  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_RECEIVED_LOCATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getReceivedLocation() {
    return receivedLocation;
  }


  @JsonProperty(JSON_PROPERTY_RECEIVED_LOCATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setReceivedLocation(Integer receivedLocation) {
    this.receivedLocation = receivedLocation;
  }

  public ClusterReplicaResponseAllOfXlog replayedLocation(Integer replayedLocation) {
    
    this.replayedLocation = replayedLocation;
    return this;
  }

   /**
   * Get replayedLocation
   * @return replayedLocation
  **/
  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_REPLAYED_LOCATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Integer getReplayedLocation() {
    return replayedLocation;
  }


  @JsonProperty(JSON_PROPERTY_REPLAYED_LOCATION)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setReplayedLocation(Integer replayedLocation) {
    this.replayedLocation = replayedLocation;
  }

  public ClusterReplicaResponseAllOfXlog replayedTimestamp(String replayedTimestamp) {
    
    this.replayedTimestamp = replayedTimestamp;
    return this;
  }

   /**
   * Get replayedTimestamp
   * @return replayedTimestamp
  **/
  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_REPLAYED_TIMESTAMP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public String getReplayedTimestamp() {
    return replayedTimestamp;
  }


  @JsonProperty(JSON_PROPERTY_REPLAYED_TIMESTAMP)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setReplayedTimestamp(String replayedTimestamp) {
    this.replayedTimestamp = replayedTimestamp;
  }

  public ClusterReplicaResponseAllOfXlog paused(Boolean paused) {
    
    this.paused = paused;
    return this;
  }

   /**
   * Get paused
   * @return paused
  **/
  @javax.annotation.Nullable
  @JsonProperty(JSON_PROPERTY_PAUSED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)

  public Boolean getPaused() {
    return paused;
  }


  @JsonProperty(JSON_PROPERTY_PAUSED)
  @JsonInclude(value = JsonInclude.Include.USE_DEFAULTS)
  public void setPaused(Boolean paused) {
    this.paused = paused;
  }


  @Override
  public boolean equals(Object o) {
    // A reference to the same instance is equal right away.
    if (this == o) {
      return true;
    }
    // The getClass() comparison keeps subclass instances from ever being equal to this one.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ClusterReplicaResponseAllOfXlog clusterReplicaResponseAllOfXlog = (ClusterReplicaResponseAllOfXlog) o;
    // Objects.equals compares the boxed numbers by value, not by reference, so two separately
    // created Integer 100000 values count as equal, and two nulls also match.
    return Objects.equals(this.receivedLocation, clusterReplicaResponseAllOfXlog.receivedLocation) &&
        Objects.equals(this.replayedLocation, clusterReplicaResponseAllOfXlog.replayedLocation) &&
        Objects.equals(this.replayedTimestamp, clusterReplicaResponseAllOfXlog.replayedTimestamp) &&
        Objects.equals(this.paused, clusterReplicaResponseAllOfXlog.paused);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the four fields that equals compares, so equal instances share a hash code.
    return Objects.hash(receivedLocation, replayedLocation, replayedTimestamp, paused);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ClusterReplicaResponseAllOfXlog {\n");
    sb.append("    receivedLocation: ").append(toIndentedString(receivedLocation)).append("\n");
    sb.append("    replayedLocation: ").append(toIndentedString(replayedLocation)).append("\n");
    sb.append("    replayedTimestamp: ").append(toIndentedString(replayedTimestamp)).append("\n");
    sb.append("    paused: ").append(toIndentedString(paused)).append("\n");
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
    // Indents every line after the first by four spaces, so nested text lines up under its field
    // name; a null value prints as null.
    return o.toString().replace("\n", "\n    ");
  }

}
