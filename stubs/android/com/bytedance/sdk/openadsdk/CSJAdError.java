// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk); not the real SDK: it loads no ads.
package com.bytedance.sdk.openadsdk;

/**
 * Why an ad could not be loaded or shown.
 */
public class CSJAdError {
}
