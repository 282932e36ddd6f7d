// Stand-in for the vivo ad SDK's error type; the SDK itself is not bundled (see UnifiedVivoBannerAd).
package com.vivo.mobilead.unified.base;

public class VivoAdError {
}
