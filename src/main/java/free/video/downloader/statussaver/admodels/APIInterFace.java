package free.video.downloader.statussaver.admodels;

import free.video.downloader.statussaver.model.Creater_Model;
import free.video.downloader.statussaver.model.FastInsta;
import free.video.downloader.statussaver.model.Hashtag_Model;

import s.j_2;
import s.x1.c;
import s.x1.e_2;
import s.x1.f_2;
import s.x1.i_2;
import s.x1.o_2;

/**
 * Two of the address constants, mhashtagAPI and mCreaterAPI, hold the same string, so changing one
 * leaves the other as it is.
 */
public interface APIInterFace {

    String apiinsta = "https://imagefetch.example/api/";
    String adsAPI = "https://ads.appvendor.example/api/";


    @e_2
    @o_2("get-ads-list")
    j_2<AdsModel> getads(@c("app_id") int category);

    String mhashtagAPI = "http://poster.appvendor.example/api/";

    @f_2("instore/hashtag")
    j_2<Hashtag_Model> GetHashTagCategory(@i_2("AuthorizationKey") String pagename);

    String mCreaterAPI = "http://poster.appvendor.example/api/";

    @f_2("instore/ring-category")
    j_2<Creater_Model> GetCreater(@i_2("AuthorizationKey") String pagename);

    @e_2
    @o_2("get-image")
    j_2<FastInsta> FAST_INSTA_CALL(@i_2("AuthorizationKey") String headerValue, @c("url") String subredditName);
}
