/*
 * Entry point that starts the Spring context for the agent without a servlet web server and with
 * scheduled tasks turned on.
 */
package io.arenadata.adpgc.agent;

import java.time.ZoneOffset;
import java.util.TimeZone;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.scheduling.annotation.EnableScheduling;

@EnableScheduling
@SpringBootApplication
public class AdpgcAgentApplication {

    public static void main(String[] args) {
        // The JVM default zone is set to UTC before the context starts, so any default-zone date
        // handling in beans created during startup already sees UTC.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.UTC));
        new SpringApplicationBuilder(AdpgcAgentApplication.class)
                .web(WebApplicationType.NONE)
                .run(args);
    }

}
