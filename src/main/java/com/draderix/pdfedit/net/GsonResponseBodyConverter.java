/*
 * Retrofit converter that turns a response body into T with a Gson adapter, after checking the
 * JSON for a server code of 500. That code clears the saved and in-memory login token and throws
 * ApiException with the msg field.
 */
package com.draderix.pdfedit.net;

import com.google.gson.TypeAdapter;
import com.draderix.pdfedit.global.MyApplication;
import com.draderix.pdfedit.utils.PreferenceUtils;
import com.jaydenxiao.common.baserx.ApiException;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        try {
            // A body can be read only once, so the text is kept for both the check and the Gson
            // parse.
            String response = responseBody.string();
            try {
                JSONObject obj = new JSONObject(response);
                // getString coerces numbers, so both 500 and "500" match.
                String code = obj.getString("code");
                if (code.equals("500")) {
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    MyApplication.access_token = "";
                    throw new ApiException(obj.getString("msg"), obj.getString("msg"));
                }
            } catch (JSONException e) {
                // Bodies that are not a JSON object or have no code field fall through to the
                // normal Gson parse.
                e.printStackTrace();
            }
            return adapter.fromJson(response);
        } finally {
            responseBody.close();
        }
    }
}
