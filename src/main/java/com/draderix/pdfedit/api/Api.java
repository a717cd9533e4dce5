package com.draderix.pdfedit.api;

import com.draderix.pdfedit.net.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit service for each server. Host type 1 is the account / settings / office list
 * server, host type 3 the pay and application server.
 */
public class Api {
    /**
     * The one host setting: when this system property is set, every server address of the app
     * (the Retrofit hosts and the fixed upload addresses) uses it as its base.
     */
    public static final String HOST_PROPERTY = "pdfedit.host";

    private static final String HOST_ONE = "https://api.pdfedit.example";
    private static final String HOST_THREE = "https://api.pdfservice.example";

    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 30;
    private static final int WRITE_TIMEOUT = 30;

    private static OkHttpClient okHttpClient;
    // Keyed by base address, so a changed host setting builds a new service.
    private static final Map<String, ApiService> services = new HashMap<>();

    /**
     * Returns the base address to use for a given fixed address (no trailing slash): the
     * "pdfedit.host" property when it is set, else the given address.
     */
    public static String getHost(String givenBase) {
        return System.getProperty(HOST_PROPERTY, givenBase);
    }

    /**
     * The Cache-Control header sent with every request: always ask the server.
     */
    public static String getCacheControl() {
        return "max-age=0";
    }

    public static synchronized ApiService getDefault(int hostType) {
        String baseUrl = getBaseUrl(hostType);
        ApiService service = services.get(baseUrl);
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(getClient())
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            service = retrofit.create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    private static String getBaseUrl(int hostType) {
        switch (hostType) {
            case 3:
                return getHost(HOST_THREE) + "/";
            case 1:
            default:
                return getHost(HOST_ONE) + "/";
        }
    }

    private static OkHttpClient getClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
