/*
 * Binds the adbm.manager settings, including a nested metadata block, into one Spring bean.
 */
package io.arenadata.adpgc.agent.configuration.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties("adbm.manager")
public class AdbmManagerProperties {
    private String appName;
    private Metadata metadata;

    @Data
    public static class Metadata {
        /**
         * Kept as text, so binding applies no numeric check.
         */
        public String grpcPort;
    }
}
