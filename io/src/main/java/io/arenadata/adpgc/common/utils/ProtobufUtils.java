package io.arenadata.adpgc.common.utils;

import com.google.protobuf.Timestamp;

import java.time.Instant;

public class ProtobufUtils {

    private ProtobufUtils() {
    }

    /**
     * Instant to protobuf Timestamp, keeping seconds and nanoseconds
     * @param instant instant to convert
     */
    public static Timestamp convert(Instant instant) {
        return Timestamp.newBuilder()
                .setSeconds(instant.getEpochSecond())
                .setNanos(instant.getNano())
                .build();
    }

    /**
     * Protobuf Timestamp to Instant, keeping seconds and nanoseconds
     * @param timestamp timestamp to convert
     */
    public static Instant convert(Timestamp timestamp) {
        return Instant.ofEpochSecond(timestamp.getSeconds(), timestamp.getNanos());
    }
}
