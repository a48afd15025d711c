/*
 * Fixed tracker settings (an endpoint, site id 3 and a site name) plus a lazily filled base URL,
 * used when creating a SessionHolder. Equality and hashing cover only the three fixed values.
 */
package analytics;

import LogSupport.MessageFormatter;

import java.net.MalformedURLException;
import java.net.URL;

public final class TrackerConfig {
    public String cachedBaseUrl;
    public final int siteId;
    public final String siteName;
    public final String url;

    public TrackerConfig() {
        try {
            // The endpoint is parsed only to check it; a malformed value becomes an unchecked
            // exception thrown from the constructor.
            new URL("https://tracker.example/matomo.php");
            this.url = "https://tracker.example/matomo.php";
            this.siteId = 3;
            this.siteName = "prod tracker";
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public final SessionHolder createTracker(AnalyticsHub context) {
        // Filled once from the first context's package name; later calls keep that value even when
        // given another context.
        if (this.cachedBaseUrl == null) {
            this.cachedBaseUrl = MessageFormatter.concat("https://", context.appContext.getPackageName(), "/");
        }
        return new SessionHolder(context, this);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackerConfig.class != obj.getClass()) {
            return false;
        }
        TrackerConfig trackerConfig = (TrackerConfig) obj;
        return this.siteId == trackerConfig.siteId && this.url.equals(trackerConfig.url) && this.siteName.equals(trackerConfig.siteName);
    }

    public final int hashCode() {
        return this.siteName.hashCode() + (this.url.hashCode() * 31 + this.siteId) * 31;
    }
}
