package io.arenadata.adpgc.agent.configuration.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties("patroni")
public class PatroniProperties {
    private String binPath;
    private String clusterScope;

    // Bin path with a trailing slash, or an empty string when no path is set
    public String getPath() {
        if (binPath == null || binPath.isEmpty()) {
            return "";
        }

        // An existing slash is kept, so "/opt/bin" and "/opt/bin/" both give "/opt/bin/".
        if (binPath.endsWith("/")) {
            return binPath;
        } else {
            return binPath + "/";
        }
    }
}
