// Stand-in for the Alipay SDK (com.alipay.sdk.app); not the real SDK: no payment is made, every
// order ends as cancelled by the user (unpaid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers resultStatus "6001" (cancelled by the user) for any order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return Collections.singletonMap("resultStatus", "6001");
    }
}
