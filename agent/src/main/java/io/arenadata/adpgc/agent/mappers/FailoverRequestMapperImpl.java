/*
 * Builds the Patroni failover body by copying only the candidate from the gRPC request builder. A
 * null builder gives null rather than an empty body.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.agent.patroni.api.model.FailoverPostRequest;
import io.arenadata.adpgc.grpc.common.Common;

public class FailoverRequestMapperImpl implements FailoverRequestMapper {

    @Override
    public FailoverPostRequest convert(Common.FailoverRequest.Builder request) {
        if ( request == null ) {
            return null;
        }

        FailoverPostRequest failoverPostRequest = new FailoverPostRequest();

        failoverPostRequest.setCandidate( request.getCandidate() );

        return failoverPostRequest;
    }
}
