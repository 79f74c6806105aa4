/*
 * Holds a status flag and one Data object with a slug and a user agent string, read through
 * getters only; data is null when never set, so check it before calling getSlug.
 */
package free.video.downloader.statussaver.model;

public class Model_Slug {
    public Data data;
    public boolean status;

    public class Data {
        public String slug;
        public String user_agent;

        public String getSlug() {
            return this.slug;
        }

        public String getUser_agent() {
            return this.user_agent;
        }
    }

    public boolean isStatus() {
        return this.status;
    }

    public Data getData() {
        return this.data;
    }
}
