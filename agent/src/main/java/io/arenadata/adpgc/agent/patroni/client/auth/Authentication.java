package io.arenadata.adpgc.agent.patroni.client.auth;

import org.springframework.http.HttpHeaders;
import org.springframework.util.MultiValueMap;

/**
 * Implementations return nothing. They attach credentials by changing the given query, header and
 * cookie collections in place.
 */
public interface Authentication {
    /**
     * Apply authentication settings to header and query params.
     *
     * @param queryParams  The query parameters for the request
     * @param headerParams The header parameters for the request
     * @param cookieParams The cookie parameters for the request
     */
    void applyToParams(MultiValueMap<String, String> queryParams, HttpHeaders headerParams,
                       MultiValueMap<String, String> cookieParams);
}
