/*
 * Declares the Retrofit endpoints that ApiRequest calls. Each fills {url1}/{url2} or
 * {url1}/{url2}/{url3} placeholders, so one interface serves every endpoint. Each returns the raw
 * ResponseBody so status fields can be read before parsing.
 */
package raldenor.linkon.com.raldenor.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApiService {
    @POST("{url1}/{url2}")
    Call<ResponseBody>
    postBody(@Body Object jsonBody, @Path("url1") String url1, @Path("url2") String url2);

    @GET("{url1}/{url2}/{url3}")
    Call<ResponseBody>
    getPathQuery(@Path("url1") String url1, @Path("url2") String url2,
                 @Path("url3") String url3, @QueryMap Map<String,String> query);

    @POST("{url1}/{url2}/{url3}")
    Call<ResponseBody>
    postPathQueryBody(@Path("url1") String url1, @Path("url2") String url2,
                      @Path("url3") String url3, @QueryMap Map<String, String> query,
                      @Body Object body);

    @GET("{url1}/{url2}")
    Call<ResponseBody>
    getQuery(@Path("url1") String url1, @Path("url2") String url2, @QueryMap Map<String, String> query);

    @POST("{url1}/{url2}")
    Call<ResponseBody>
    postQueryBody(@Path("url1") String url1, @Path("url2") String url2, @QueryMap Map<String, String> query, @Body Object body);

    @PUT("{url1}/{url2}")
    Call<ResponseBody>
    putBody(@Body Object body, @Path("url1") String url1, @Path("url2") String url2);

    @POST("{url1}/{url2}")
    Call<ResponseBody> postQuery(@Path("url1") String url1, @Path("url2") String url2, @QueryMap Map<String, String> query);
}
