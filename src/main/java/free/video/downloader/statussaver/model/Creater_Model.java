/*
 * Holds a category listing: a status flag and a list of categories, each with an id, a name and
 * its images, every image carrying its own id, a preview string and its category id. The getters
 * only read the public fields.
 */
package free.video.downloader.statussaver.model;

import java.util.ArrayList;

public class Creater_Model {
    public boolean status;
    public ArrayList<Data> data;

    public boolean isStatus() {
        return status;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Data and Image are non-static inner classes, so creating one with new needs an enclosing
     * instance, e.g. outer.new Data().
     */
    public class Data {
        public String getCat_name() {
            return cat_name;
        }

        public ArrayList<Image> getImage() {
            return image;
        }

        public int id;
        public String cat_name;
        public ArrayList<Image> image;

        public int getId() {
            return id;
        }

        public class Image {
            public int id;
            public String preview;
            public int cat_id;

            public int getId() {
                return id;
            }

            public String getPreview() {
                return preview;
            }

            public int getCat_id() {
                return cat_id;
            }
        }
    }
}
