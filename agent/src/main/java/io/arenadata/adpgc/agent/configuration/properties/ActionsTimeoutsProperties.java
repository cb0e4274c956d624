/*
 * Spring binds the adpgc.agent.actions.timeouts settings into this bean.
 */
package io.arenadata.adpgc.agent.configuration.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@Component
@ConfigurationProperties("adpgc.agent.actions.timeouts")
public class ActionsTimeoutsProperties {
    /**
     * Defaults to 300000 ms, which is five minutes, when no value is configured.
     */
    private long awaitClusterHealthTimeoutMs = 300_000;
}
