package io.arenadata.adpgc.stubs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.netflix.eureka.server.EnableEurekaServer;

/**
 * Stub host for a local run of the agent: Spring Cloud's Eureka server, the registry the agent
 * joins, and the ADBM manager stand-in, which registers in it.
 */
@EnableEurekaServer
@SpringBootApplication
public class StubsApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubsApplication.class, args);
    }
}
