/*
 * Declares the conversion of a gRPC failover request builder into Patroni's failover POST body.
 * INSTANCE comes from MapStruct's Mappers.getMapper, which locates the FailoverRequestMapperImpl
 * class.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.agent.patroni.api.model.FailoverPostRequest;
import io.arenadata.adpgc.grpc.common.Common;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public interface FailoverRequestMapper {

    FailoverRequestMapper INSTANCE = Mappers.getMapper( FailoverRequestMapper.class );

    FailoverPostRequest convert(Common.FailoverRequest.Builder request);
}
