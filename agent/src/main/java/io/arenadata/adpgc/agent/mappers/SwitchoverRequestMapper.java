/*
 * Declares the conversion of a gRPC switchover request builder into Patroni's switchover POST
 * body. The mapping sends currentLeader to leader, and candidate is matched by its same name.
 */
package io.arenadata.adpgc.agent.mappers;

import io.arenadata.adpgc.agent.patroni.api.model.SwitchoverPostRequest;
import io.arenadata.adpgc.grpc.common.Common;

import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.factory.Mappers;

@Mapper
public interface SwitchoverRequestMapper {

    SwitchoverRequestMapper INSTANCE = Mappers.getMapper(SwitchoverRequestMapper.class);

    @Mapping(target = "leader", source = "currentLeader")
    SwitchoverPostRequest convert(Common.SwitchoverRequest.Builder request);
}
