/*
 * Maps a media feed reply whose only annotated key is "items"; with Gson's default naming, the
 * other fields are matched by their own names. Each Items entry has an id, the user, one
 * image_versions2 with candidate URLs, a video_versions list and a carousel_media list whose
 * entries repeat the same image and video shape. Candidates, Candidates2, Videos and VideoVersion
 * each hold only a url yet are distinct classes, so code reading a top-level item and a carousel
 * entry needs separate paths even though the shapes match. Lists absent from the JSON stay null.
 */
package free.video.downloader.statussaver.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Json {
    /**
     * The annotation matches the field name, so it fixes the key even if the field is later
     * renamed.
     */
    @SerializedName("items")
    public ArrayList<Items> items;

    /**
     * Items and every class nested in it are non-static inner classes, each bound to an enclosing
     * instance.
     */
    public class Items {
        public ArrayList<Carousel_media> carousel_media;
        public String id;
        public ImageVersion2 image_versions2;
        public UserClass user;
        public ArrayList<Videos> video_versions;

        public ArrayList<Videos> getVideo_versions() {
            return video_versions;
        }

        public ImageVersion2 getImage_versions2() {
            return image_versions2;
        }

        public UserClass getUser() {
            return user;
        }

        public String getId() {
            return id;
        }

        public ArrayList<Carousel_media> getCarousel_media() {
            return carousel_media;
        }

        public class UserClass {
            public String full_name;
            /**
             * pk is kept as a String, not a number.
             */
            public String pk;
            public String profile_pic_url;
            public String username;

            public String getFull_name() {
                return full_name;
            }

            public String getProfile_pic_url() {
                return profile_pic_url;
            }

            public String getPk() {
                return pk;
            }

            public String getUsername() {
                return username;
            }
        }

        public class Videos {

            public String url;

            public String getUrl() {
                return url;
            }
        }

        /**
         * Carousel entries have no id or user of their own; those are only on the enclosing Items.
         */
        public class Carousel_media {
            public ImageVersionMulti image_versions2;
            public ArrayList<VideoVersion> video_versions;

            public ArrayList<VideoVersion> getVideo_versions() {
                return video_versions;
            }

            public ImageVersionMulti getImage_versions2() {
                return image_versions2;
            }

            public class ImageVersionMulti {
                public ArrayList<Candidates2> candidates;

                public ArrayList<Candidates2> getCandidates() {
                    return candidates;
                }

                public class Candidates2 {
                    public String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }

            public class VideoVersion {
                public String url;

                public String getUrl() {
                    return url;
                }
            }
        }

        public class ImageVersion2 {
            public ArrayList<Candidates> candidates;

            public ArrayList<Candidates> getCandidates() {
                return candidates;
            }

            public class Candidates {
                public String url;

                public String getUrl() {
                    return url;
                }
            }
        }
    }

    public ArrayList<Items> getItems() {
        return this.items;
    }
}
