/*
 * Binds the data directory and node name under the adpg prefix into a Spring bean; both stay null
 * when unset.
 */
package io.arenadata.adpgc.agent.configuration.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties("adpg")
public class AdpgProperties {
    private String dataDir;
    private String nodeName;
}
