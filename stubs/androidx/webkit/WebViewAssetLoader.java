// Stand-in for androidx.webkit's WebViewAssetLoader (Google's repository is not reachable here).
// A request to http(s)://<domain>/<prefix>rest goes to the handler added for <prefix>, with rest.
package androidx.webkit;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.LinkedHashMap;
import java.util.Map;

public class WebViewAssetLoader {
    private final String domain;
    private final boolean httpAllowed;
    private final Map<String, PathHandler> handlers;

    private WebViewAssetLoader(String domain, boolean httpAllowed, Map<String, PathHandler> handlers) {
        this.domain = domain;
        this.httpAllowed = httpAllowed;
        this.handlers = handlers;
    }

    public WebResourceResponse shouldInterceptRequest(Uri url) {
        String scheme = url.getScheme();
        if (!domain.equals(url.getAuthority())
                || !("https".equals(scheme) || (httpAllowed && "http".equals(scheme)))) {
            return null;
        }
        String path = url.getPath() == null ? "" : url.getPath();
        for (Map.Entry<String, PathHandler> entry : handlers.entrySet()) {
            if (path.startsWith(entry.getKey())) {
                WebResourceResponse response = entry.getValue().handle(path.substring(entry.getKey().length()));
                if (response != null) {
                    return response;
                }
            }
        }
        return null;
    }

    public interface PathHandler {
        WebResourceResponse handle(String path);
    }

    public static final class Builder {
        private String domain = "appassets.androidplatform.net";
        private boolean httpAllowed;
        private final Map<String, PathHandler> handlers = new LinkedHashMap<>();

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setHttpAllowed(boolean httpAllowed) {
            this.httpAllowed = httpAllowed;
            return this;
        }

        /**
         * Any string is accepted as a prefix here, whereas androidx's Builder throws
         * IllegalArgumentException unless the path starts and ends with '/'.
         */
        public Builder addPathHandler(String path, PathHandler handler) {
            handlers.put(path, handler);
            return this;
        }

        public WebViewAssetLoader build() {
            return new WebViewAssetLoader(domain, httpAllowed, handlers);
        }
    }
}
