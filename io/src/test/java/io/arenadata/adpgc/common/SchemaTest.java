/*
 * Loads the generated descriptors to check that the agent and manager service definitions resolve
 * against the shared message types.
 */
package io.arenadata.adpgc.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ADBM.AdbmManagerServiceOuterClass;

import com.google.protobuf.Descriptors;

import io.arenadata.adbm.grpc.common.AdbmCommon;
import io.arenadata.adpgc.grpc.agent.AdpgcAgentServiceOuterClass;
import io.arenadata.adpgc.grpc.common.Common;

import org.junit.jupiter.api.Test;

class SchemaTest {

    @Test
    void serviceDescriptorsBuildAgainstTheGeneratedMessages() {
        Descriptors.ServiceDescriptor agent = AdpgcAgentServiceOuterClass.getDescriptor()
                .findServiceByName("AdpgcAgentService");
        // Adding or removing an RPC in AdpgcAgentService changes this count of 24.
        assertEquals(24, agent.getMethods().size());
        // Cross-file links are checked in both directions: the output of getTopology is from
        // Common, and the input of applyArchiveSettings is from AdbmCommon.
        assertEquals(Common.Topology.getDescriptor(), agent.findMethodByName("getTopology").getOutputType());
        assertEquals(AdbmCommon.ApplyArchiveSettingsRequest.getDescriptor(),
                agent.findMethodByName("applyArchiveSettings").getInputType());

        // The manager service's sendAgentResponse must take the same AdbmGrpcResponse message that
        // the agent builds.
        Descriptors.MethodDescriptor send = AdbmManagerServiceOuterClass.getDescriptor()
                .findServiceByName("AdbmManagerService").findMethodByName("sendAgentResponse");
        assertEquals(AdbmCommon.AdbmGrpcResponse.getDescriptor(), send.getInputType());
    }
}
