/*
 * Binds a map of named cache specs from properties under the spring prefix and turns each entry
 * into a Caffeine cache registered on one cache manager. Keys of the caches map are the cache
 * names; each spec may set a size limit, a write expiry, both or neither.
 */
package io.arenadata.adpgc.agent;

import com.github.benmanes.caffeine.cache.Caffeine;

import java.time.Duration;
import java.util.Map;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cache.CacheManager;
import org.springframework.cache.caffeine.CaffeineCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Data
@Configuration
@ConfigurationProperties(prefix = "spring")
public class CacheConfiguration {

    private Map<String, CacheSpec> caches;

    @Bean
    public CacheManager cacheManager() {
        final CaffeineCacheManager cacheManager = new CaffeineCacheManager();

        caches.forEach((cacheName, cacheSpec) -> {
            Caffeine<Object, Object> builder = Caffeine.newBuilder();

            // Each limit is applied only when set, so a spec with neither field gives a cache with
            // no size bound and no expiry.
            if (cacheSpec.maximumSize != null) {
                builder.maximumSize(cacheSpec.maximumSize);
            }
            if (cacheSpec.expireAfterWrite != null) {
                // For example, a spec with expireAfterWrite of ten minutes drops an entry ten
                // minutes after it was last written, whatever its reads.
                builder.expireAfterWrite(cacheSpec.expireAfterWrite);
            }

            // Registering under the map key makes the cache available by that exact name through
            // this manager.
            cacheManager.registerCustomCache(cacheName, builder.build());
        });

        return cacheManager;
    }

    @Data
    public static class CacheSpec {
        private Long maximumSize;
        private Duration expireAfterWrite;
    }
}
