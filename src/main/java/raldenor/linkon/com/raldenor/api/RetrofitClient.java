/*
 * Builds and caches one Retrofit-backed ApiService per base URL type. getService looks the type up
 * in a SparseArray and runs the private constructor only on a miss. The constructor wires an
 * OkHttp client with a header interceptor and a logging interceptor, a Gson converter, and the
 * base URL from BaseUrls. Later calls with the same type return the same service object.
 */
package raldenor.linkon.com.raldenor.api;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import raldenor.linkon.com.raldenor.LKApplication;
import raldenor.linkon.com.raldenor.utils.SPUtils;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    /**
     * Keyed by base URL type; the initial capacity of 5 is a sizing hint, not a limit.
     */
    private static SparseArray<RetrofitClient> instances = new SparseArray<>(5);
    public Retrofit retrofit;
    public ApiService apiService;

    /**
     * 构造方法私有
     */
    private RetrofitClient(int baseUrlType) {
        // http log interceptor
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE means the logging interceptor records nothing.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        // header interceptor
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read from SPUtils on every request, so a changed stored token
                // applies to later calls without rebuilding the client.
                Response originalResponse = chain.proceed(
                        chain.request().newBuilder()
                                .addHeader("Content-Type", "application/json")
                                .addHeader("Token", SPUtils.getString(LKApplication.context,"token"))
                                .build());
                return originalResponse;
            }
        };

        // create okhttp3.OkHttpClient
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(logging)
                .build();

        // serializeNulls writes null fields into request bodies instead of leaving them out, and
        // the date pattern applies to Date fields in both directions.
        Gson gson= new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .create();

        // create retrofit
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(BaseUrls.getBaseUrl(baseUrlType))
                .build();


        // create api service
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * 获取ApiService
     */
    public static ApiService getService(int baseUrlType) {
        RetrofitClient instance = instances.get(baseUrlType);
        if (instance == null) {
            instance = new RetrofitClient(baseUrlType);
            instances.put(baseUrlType, instance);
        }
        return instance.apiService;
    }
}
