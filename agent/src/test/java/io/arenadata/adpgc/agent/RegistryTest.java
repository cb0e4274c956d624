/*
 * Checks the metadata the agent publishes to Eureka and where gRPC replies to the manager are
 * delivered. The status test calls updateStatus directly and then reads the metadata from the
 * injected ApplicationInfoManager. The reply test uses the ADBM and REGISTERED_ADBM receivers
 * inherited from AgentTestBase.
 */
package io.arenadata.adpgc.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.netflix.appinfo.ApplicationInfoManager;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.agent.job.UpdateStatusJob;
import io.arenadata.adpgc.agent.util.AdbmResponseBuildUtil;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.info.BuildProperties;

class RegistryTest extends AgentTestBase {

    @Autowired
    private UpdateStatusJob updateStatusJob;
    @Autowired
    private ApplicationInfoManager appInfoManager;
    @Autowired
    private BuildProperties buildProperties;
    @Autowired
    private AdbmGrpcResponsePublisher publisher;

    @Test
    void updateStatusPublishesLeaderFlagNodeNameVersionsAndUnsupportedComponents() {
        updateStatusJob.updateStatus();

        Map<String, String> metadata = appInfoManager.getInfo().getMetadata();
        assertEquals("true", metadata.get("is_leader"));
        assertEquals("node1", metadata.get("node_name"));
        assertEquals(buildProperties.getVersion(), metadata.get("version"));
        assertEquals("3.0.2", metadata.get("patroni.version"));
        assertEquals("2.42.0", metadata.get("prometheus.version"));
        assertEquals("150020", metadata.get("postgresql.version"));
        // The list is a JSON array held in a string. With PostgreSQL reporting "150020", only
        // POSTGRESQL is flagged.
        assertEquals("[\"POSTGRESQL\"]", metadata.get("unsupported_version_components"));

        // A 503 from /health must turn is_leader to "false". The finally block restores a healthy
        // answer on the shared server so that later tests are unaffected.
        PATRONI.answer("GET", "/health", 503, "{}");
        try {
            updateStatusJob.updateStatus();
            assertEquals("false", appInfoManager.getInfo().getMetadata().get("is_leader"));
        } finally {
            PATRONI.answer("GET", "/health", 200, patroniBody("running", false));
        }
    }

    @Test
    void repliesGoToTheReplyToAddressElseToTheRegisteredManagerAndFailWhenNeitherAnswers() throws Exception {
        AdbmCommon.Headers direct = headers();
        // publish returns true when a receiver accepted the reply, and that receiver here is the
        // reply-to address in the headers.
        assertTrue(publisher.publish(AdbmResponseBuildUtil.buildSuccessAdbmResponse(direct)));
        assertEquals(direct, ADBM.next().getHeaders());

        // Nothing is expected to listen on localhost:1, so delivery falls back to the registered
        // manager and still succeeds.
        AdbmCommon.Headers deadReplyTo = headers().toBuilder().setReplyTo("localhost:1").build();
        assertTrue(publisher.publish(AdbmResponseBuildUtil.buildSuccessAdbmResponse(deadReplyTo)));
        assertEquals(deadReplyTo, REGISTERED_ADBM.next().getHeaders());

        REGISTERED_ADBM.stop();
        // With the reply-to address dead and the registered manager stopped, publish reports false
        // instead of throwing.
        assertFalse(publisher.publish(AdbmResponseBuildUtil.buildSuccessAdbmResponse(deadReplyTo)));
    }
}
