/*
 * Builds the Spring beans for talking to the local Patroni REST API and a UTC clock, and turns on
 * Spring caching. A single ApiClient is created from port and credential properties with a
 * customised RestTemplate. Every Patroni API bean receives that same client, so base path,
 * credentials and HTTP settings are shared by all of them.
 */
package io.arenadata.adpgc.agent;

import io.arenadata.adpgc.agent.patroni.api.ClusterApi;
import io.arenadata.adpgc.agent.patroni.api.GlobalConfigApi;
import io.arenadata.adpgc.agent.patroni.api.HealthCheckApi;
import io.arenadata.adpgc.agent.patroni.api.HistoryApi;
import io.arenadata.adpgc.agent.patroni.api.MonitoringApi;
import io.arenadata.adpgc.agent.patroni.api.ReinitApi;
import io.arenadata.adpgc.agent.patroni.api.SwitchoverFailoverApi;
import io.arenadata.adpgc.agent.patroni.client.ApiClient;

import java.time.Clock;
import java.util.Set;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.client.BufferingClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.DefaultUriBuilderFactory;

@EnableCaching
@Configuration
public class AppConfiguration {

    /**
     * Public sets of version strings; a version must match one of these entries exactly to be in
     * the set.
     */
    public static final Set<String> PATRONI_COMPATIBLE_VERSIONS = Set.of("3", "4");
    public static final Set<String> PROMETHEUS_COMPATIBLE_VERSIONS = Set.of("2");
    public static final Set<String> POSTGRESQL_COMPATIBLE_VERSIONS = Set.of("16", "17");

    /**
     * Injecting a clock bean lets time-dependent code be driven by a fixed or test clock instead
     * of reading system time directly.
     */
    @Bean
    Clock systemClock() {
        return Clock.systemUTC();
    }
    
    /**
     * The port falls back to 8008 when unset. Username and password have no default, so context
     * startup fails if either property is missing.
     */
    @Bean
    public ApiClient patroniApiClient(@Value("${patroni.api.port:8008}") String patroniApiPort,
                                      @Value("${patroni.api.username}") String patroniApiUsername,
                                      @Value("${patroni.api.password}") String patroniApiPassword) {
        ApiClient apiClient = new ApiClient(buildRestTemplate());
        // Requests always go over plain HTTP to localhost, so the agent talks only to the Patroni
        // instance on its own host.
        apiClient.setBasePath("http://localhost:" + patroniApiPort);
        apiClient.setUsername(patroniApiUsername);
        apiClient.setPassword(patroniApiPassword);
        return apiClient;
    }

    /**
     * Each API bean below gets the same patroniApiClient instance, so a change to its credentials
     * or base path affects all of them.
     */
    @Bean
    public HealthCheckApi patroniHealthCheckApi(ApiClient patroniApiClient) {
        return new HealthCheckApi(patroniApiClient);
    }

    @Bean
    public ClusterApi patroniClusterApi(ApiClient patroniApiClient) {
        return new ClusterApi(patroniApiClient);
    }

    @Bean
    public MonitoringApi monitoringApi(ApiClient patroniApiClient) {
        return new MonitoringApi(patroniApiClient);
    }
    
    @Bean
    public SwitchoverFailoverApi switchoverFailoverApi(ApiClient patroniApiClient) {
        return new SwitchoverFailoverApi(patroniApiClient);
    }
    
    @Bean
    public HistoryApi historyApi(ApiClient patroniApiClient) {
        return new HistoryApi(patroniApiClient);
    }
    
    @Bean
    public GlobalConfigApi globalConfigApi(ApiClient patroniApiClient) {
        return new GlobalConfigApi(patroniApiClient);
    }
    
    @Bean
    public ReinitApi reinitApi(ApiClient patroniApiClient) {
        return new ReinitApi(patroniApiClient);
    }

    private RestTemplate buildRestTemplate() {
        // Buffering keeps the response body in memory so it can be read more than once, for
        // example by an interceptor and then by the message converter.
        final ClientHttpRequestFactory httpRequestFactory =
                new BufferingClientHttpRequestFactory(new HttpComponentsClientHttpRequestFactory());

        final RestTemplate restTemplate = new RestTemplate(httpRequestFactory);

        final DefaultUriBuilderFactory uriBuilderFactory = new DefaultUriBuilderFactory();
        // With VALUES_ONLY the template is left as written and only expanded variable values are
        // encoded; for example a value "a/b" becomes "a%2Fb" instead of adding a path segment.
        uriBuilderFactory.setEncodingMode(DefaultUriBuilderFactory.EncodingMode.VALUES_ONLY);
        restTemplate.setUriTemplateHandler(uriBuilderFactory);

        return restTemplate;
    }

}
