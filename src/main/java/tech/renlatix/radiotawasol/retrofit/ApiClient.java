/*
 * Hands out one cached Retrofit instance that reads JSON through Gson and posts its callbacks to
 * the main looper. The base URL is read from the system property on every call, and the client is
 * rebuilt whenever the URL differs from the cached one. This lets tests point the app at a new
 * server port between runs without restarting anything.
 */
package tech.renlatix.radiotawasol.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the station's web API. Its base URL is the setting
 * radiotawasol.api (a system property), by default a server on this machine.
 */
public class ApiClient {

    public static final String BASE_URL_SETTING = "radiotawasol.api";

    private static Retrofit retrofit;

    public static Retrofit getClient() {
        String baseUrl = System.getProperty(BASE_URL_SETTING, "http://localhost:8080/");
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            // Callbacks run on the main thread, as on a phone: Retrofit picks that executor
            // itself only when it runs on Dalvik.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}
