package app.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** The app's report endpoint (ClickHandler kind 22: the "report a problem" screen). */
public interface ApiService {
    @FormUrlEncoded
    @POST("report")
    Call<ResponseBody> sendReport(@Field("id") String id, @Field("package") String packageName,
            @Field("causes") String causes, @Field("other") String otherCause, @Field("model") String model,
            @Field("sdk") String sdk, @Field("version") String version);
}
