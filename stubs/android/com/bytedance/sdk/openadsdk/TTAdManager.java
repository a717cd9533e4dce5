// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk); not the real SDK: it loads no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
