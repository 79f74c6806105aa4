/*
 * Gson target for the ads-list response: a message and status flag at the top, then a data block
 * with publisher fields, a back-press flag, a click counter and a publishers.admob block that
 * holds one id and show_time pair per ad format. Every field is public and every getter returns
 * its field unchanged, with no defaults. When a JSON key is missing, object fields stay null and
 * int or boolean fields stay 0 or false, so callers must null-check each nested level before they
 * read an id.
 */
package free.video.downloader.statussaver.admodels;

import com.google.gson.annotations.SerializedName;

public class AdsModel {
    public String message;
    public boolean status;
    public Data data;

    public String getMessage() {
        return message;
    }

    public boolean isStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    /**
     * Non-static inner class. Gson fills it from the "data" object because its field names match
     * the keys.
     */
    public class Data {

        public int publisher_id;

        public String publisher_name;

        /**
         * JSON key back_press_ads, read as false when absent.
         */
        public boolean back_press_ads;

        public int getPublisher_id() {
            return publisher_id;
        }

        public String getPublisher_name() {
            return publisher_name;
        }

        public boolean isBack_press_ads() {
            return back_press_ads;
        }

        /**
         * Returns the nested publishers object, or null when the response has no "publishers" key.
         */
        public publishers getPublishers() {
            return publishers;
        }

        public int getUser_click_counter() {
            return user_click_counter;
        }

        /**
         * JSON key user_click_counter. It parses as 0 when the key is missing.
         */
        public int user_click_counter;

        public publishers publishers;

        /**
         * Lowercase class name shared by the field below. The JSON key "publishers" comes from the
         * field name, not the type.
         */
        public class publishers {

            /**
             * Maps the "admob" object. All five ad-format blocks sit inside it.
             */
            @SerializedName("admob")
            public Admob admob;



            public Admob getAdmob() {
                return admob;
            }



            public class Admob {

                @SerializedName("banner")
                public Admob_Banner admob_banner;

                @SerializedName("interstitial")
                public Admob_Interstitial admob_interstitial;

                @SerializedName("open")
                public Admob_OpenAd admob_open;

                @SerializedName("native")
                public Admob_Native admob_native;

                @SerializedName("qureka")
                public Qureka_Open qureka_open;

                public Admob_Banner getAdmob_banner() {
                    return admob_banner;
                }

                public Admob_Interstitial getAdmob_interstitial() {
                    return admob_interstitial;
                }

                public Admob_OpenAd getAdmob_open() {
                    return admob_open;
                }

                public Admob_Native getAdmob_native() {
                    return admob_native;
                }

                public Qureka_Open getQureka_open() {
                    return qureka_open;
                }

                /**
                 * Same id/show_time shape as the other format classes. The Java names are spelled
                 * querka while the JSON key above is "qureka".
                 */
                public class Qureka_Open {

                    @SerializedName("id")
                    public String querka_id;

                    @SerializedName("show_time")
                    public int querka_show_time;

                    public String getQuerka_id() {
                        return querka_id;
                    }

                    public int getQuerka_show_time() {
                        return querka_show_time;
                    }
                }

                /**
                 * Native block: "id" becomes a String and "show_time" an int, which is 0 when
                 * absent.
                 */
                public class Admob_Native {

                    @SerializedName("id")
                    public String admob_Native_id;

                    @SerializedName("show_time")
                    public int admob_Native_show_time;

                    public String getAdmob_Native_id() {
                        return admob_Native_id;
                    }

                    public int getAdmob_Native_show_time() {
                        return admob_Native_show_time;
                    }
                }


                /**
                 * Banner block with the same two keys, id and show_time.
                 */
                public class Admob_Banner {

                    @SerializedName("id")
                    public String admob_banner_id;

                    @SerializedName("show_time")
                    public int admob_banner_show_time;

                    public String getAdmob_banner_id() {
                        return admob_banner_id;
                    }

                    public int getAdmob_banner_show_time() {
                        return admob_banner_show_time;
                    }

                }


                /**
                 * Interstitial block with the same id and show_time mapping.
                 */
                public class Admob_Interstitial {

                    @SerializedName("id")
                    public String admob_interstitial_id;

                    @SerializedName("show_time")
                    public int admob_interstitial_show_time;

                    public String getAdmob_interstitial_id() {
                        return admob_interstitial_id;
                    }

                    public int getAdmob_interstitial_show_time() {
                        return admob_interstitial_show_time;
                    }
                }

                /**
                 * Open-ad block under the JSON key "open", with the same id and show_time mapping.
                 */
                public class Admob_OpenAd {

                    @SerializedName("id")
                    public String admob_OpenAd_id;

                    @SerializedName("show_time")
                    public int admob_OpenAd_show_time;

                    public String getAdmob_OpenAd_id() {
                        return admob_OpenAd_id;
                    }

                    public int getAdmob_OpenAd_show_time() {
                        return admob_OpenAd_show_time;
                    }
                }
            }

        }


    }

}
