package app;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit instance lazily and hands the same instance to every caller after the first.
 */
public class ApiClient {

    public static Retrofit client = null;

    public static Retrofit getClient() {
        // The null check has no locking, so two threads calling at once can each build a client;
        // the last assignment wins.
        if (client == null) {
            // Connect, read and write each time out after 60 seconds.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            Gson gson = new Gson();

            // Relative endpoint paths resolve against this base URL, whose trailing slash keeps
            // the last segment. The api.base.url system property points it at another server.
            client = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://portal.example/st/self-api/"))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build();

        }
        return client;
    }
}
