/*
 * Holds hashtag groups: a status flag and a list of Data groups, each with an id, a name and a
 * list of HashTag entries giving a category, a tag name and a detail string. The getters only read
 * the public fields, and lists that were never set stay null.
 */
package free.video.downloader.statussaver.model;

import java.util.ArrayList;

public class Hashtag_Model {
    public ArrayList<Data> data;
    public boolean status;

    public ArrayList<Data> getData() {
        return this.data;
    }

    public boolean isStatus() {
        return this.status;
    }

    public class Data {
        public ArrayList<HashTag> hashtag;
        public int id;
        public String name;

        public ArrayList<HashTag> getHashtag() {
            return this.hashtag;
        }

        public String getName() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }

        /**
         * Each tag's category is its own String, separate from the enclosing group's id and name,
         * so the two need not match.
         */
        public class HashTag {
            public String category;
            public String tag_name;
            public String tag_name_detail;

            public String getCategory() {
                return this.category;
            }

            public String getTag_name() {
                return this.tag_name;
            }

            public String getTag_name_detail() {
                return this.tag_name_detail;
            }
        }
    }
}
