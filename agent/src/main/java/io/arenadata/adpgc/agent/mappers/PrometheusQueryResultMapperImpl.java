/*
 * Converts the grouped per-host metric strings into InstanceMetrics messages, keeping the host
 * keys and passing each host's inner map to toTopologyMemberMetrics.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.grpc.common.Common;

import java.util.LinkedHashMap;
import java.util.Map;

public class PrometheusQueryResultMapperImpl implements PrometheusQueryResultMapper {

    @Override
    public Map<String, Common.InstanceMetrics> toMetricsByIpMap(Map<String, Map<String, String>> metricsByIp) {
        if ( metricsByIp == null ) {
            return null;
        }

        // Capacity is sized so all entries fit under the default 0.75 load factor without
        // resizing, and is never below 16. For example, 30 hosts gives 30 / 0.75 + 1 = 41.
        // LinkedHashMap keeps the input map's iteration order.
        Map<String, Common.InstanceMetrics> map = new LinkedHashMap<String, Common.InstanceMetrics>( Math.max( (int) ( metricsByIp.size() / .75f ) + 1, 16 ) );

        for ( Map.Entry<String, Map<String, String>> entry : metricsByIp.entrySet() ) {
            String key = entry.getKey();
            Common.InstanceMetrics value = toTopologyMemberMetrics( entry.getValue() );
            map.put( key, value );
        }

        return map;
    }
}
