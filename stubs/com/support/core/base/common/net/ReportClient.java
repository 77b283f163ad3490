// Stand-in for the billing SDK's config-check server (the server is not rebuilt): answers status 1
// for a JSON object holding Channel, gpKey and gpGoodsData, else status 0 with what is wrong.
package com.support.core.base.common.net;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient {
    public static String verifyConfig(Context context, String appKey, String configJson) throws JSONException {
        JSONObject reply = new JSONObject();
        JSONObject config;
        try {
            config = new JSONObject(configJson);
        } catch (JSONException e) {
            return reply.put("status", 0).put("info", "not a JSON object").toString();
        }
        for (String key : new String[]{"Channel", "gpKey", "gpGoodsData"}) {
            if (!config.has(key)) {
                return reply.put("status", 0).put("info", "missing " + key).toString();
            }
        }
        return reply.put("status", 1).toString();
    }
}
