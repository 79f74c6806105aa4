/*
 * Retrofit service declarations for an ads-list POST, two GET calls that send a key in the
 * AuthorizationKey header, and an image POST that sends that header plus a url form field. The
 * string constants are base URLs for the caller's Retrofit builder, because the interface binds to
 * no host itself.
 */
package free.video.downloader.statussaver.admodels;

import free.video.downloader.statussaver.model.Creater_Model;
import free.video.downloader.statussaver.model.FastInsta;
import free.video.downloader.statussaver.model.Hashtag_Model;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface APIInterFace {

    String apiinsta = "https://imagefetch.example/api/";
    String adsAPI = "https://ads.appvendor.example/api/";


    /**
     * The int argument goes out as the form field app_id, whatever the parameter is called.
     */
    @FormUrlEncoded
    @POST("get-ads-list")
    Call<AdsModel> getads(@Field("app_id") int category);

    String mhashtagAPI = "http://poster.appvendor.example/api/";

    @GET("instore/hashtag")
    Call<Hashtag_Model> GetHashTagCategory(@Header("AuthorizationKey") String pagename);

    /**
     * Holds the same base URL as mhashtagAPI, so both GET calls can share one Retrofit instance.
     */
    String mCreaterAPI = "http://poster.appvendor.example/api/";

    @GET("instore/ring-category")
    Call<Creater_Model> GetCreater(@Header("AuthorizationKey") String pagename);

    @FormUrlEncoded
    @POST("get-image")
    Call<FastInsta> FAST_INSTA_CALL(@Header("AuthorizationKey") String headerValue, @Field("url") String subredditName);
}
