/*
 * Builds the Patroni switchover body from the gRPC request builder, copying currentLeader into
 * leader and candidate unchanged. A null builder gives null rather than an empty body.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.agent.patroni.api.model.SwitchoverPostRequest;
import io.arenadata.adpgc.grpc.common.Common;

public class SwitchoverRequestMapperImpl implements SwitchoverRequestMapper {

    @Override
    public SwitchoverPostRequest convert(Common.SwitchoverRequest.Builder request) {
        if ( request == null ) {
            return null;
        }

        SwitchoverPostRequest switchoverPostRequest = new SwitchoverPostRequest();

        switchoverPostRequest.setLeader( request.getCurrentLeader() );
        switchoverPostRequest.setCandidate( request.getCandidate() );

        return switchoverPostRequest;
    }
}
