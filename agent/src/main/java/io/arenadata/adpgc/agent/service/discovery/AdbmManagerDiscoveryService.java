/*
 * Looks up the manager application in the Eureka registry and turns its live instances into
 * "host:port" strings for a gRPC connection. get takes the first of the ordered targets from
 * getTargets, which builds each string with getTargetServer; with no registered application or no
 * UP instance the result is empty.
 */
package io.arenadata.adpgc.agent.service.discovery;

import com.netflix.appinfo.InstanceInfo;
import com.netflix.discovery.EurekaClient;

import io.arenadata.adpgc.agent.configuration.properties.AdbmManagerProperties;

import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class AdbmManagerDiscoveryService {

    private final EurekaClient eurekaClient;
    private final AdbmManagerProperties adbmManagerProperties;

    /**
     * The first entry is the UP instance with the smallest service-up timestamp, that is, the one
     * that has been up longest.
     */
    public Optional<String> get() {
        return getTargets().stream()
                .findFirst();
    }

    /**
     * Instances with equal host and port collapse into one entry, the earliest one kept.
     */
    private Collection<String> getTargets() {
        return Optional.ofNullable(eurekaClient.getApplication(adbmManagerProperties.getAppName()))
                .map(application -> application.getInstances().stream()
                        .filter(instance -> InstanceInfo.InstanceStatus.UP.equals(instance.getStatus()))
                        .sorted(Comparator.comparingLong(v -> v.getLeaseInfo().getServiceUpTimestamp()))
                        .map(this::getTargetServer)
                        // keeps the sort order for findFirst
                        .collect(Collectors.toCollection(LinkedHashSet::new))
                )
                .orElse(new LinkedHashSet<>());
    }

    /**
     * The port comes from instance metadata under the key named in the properties; a missing or
     * non-numeric value throws NumberFormatException and aborts the whole lookup. Example: host
     * "db1" with metadata value "5433" gives "db1:5433".
     */
    private String getTargetServer(final InstanceInfo instance) {
        return String.format(
                "%s:%s",
                instance.getHostName(),
                Integer.parseInt(instance.getMetadata().get(adbmManagerProperties.getMetadata().getGrpcPort()))
        );
    }
}
