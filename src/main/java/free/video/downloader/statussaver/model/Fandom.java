package free.video.downloader.statussaver.model;

import java.util.List;

/**
 * Gson model of a Fandom video's player data: a playlist whose entries have a title, a poster
 * image and their sources (MIME type, height in pixels, file address).
 */
public class Fandom {
    private List<Playlist> playlist;

    public List<Playlist> getPlaylist() { return playlist; }
    public void setPlaylist(List<Playlist> playlist) { this.playlist = playlist; }

    /** One playlist entry. */
    public static class Playlist {
        private String title;
        private String image;
        private List<Source> sources;

        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getImage() { return image; }
        public void setImage(String image) { this.image = image; }
        public List<Source> getSources() { return sources; }
        public void setSources(List<Source> sources) { this.sources = sources; }
    }

    /** One source of an entry, for example type "video/mp4" at height 720. */
    public static class Source {
        private String type;
        private int height;
        private String file;

        public String getType() { return type; }
        public void setType(String type) { this.type = type; }
        public int getHeight() { return height; }
        public void setHeight(int height) { this.height = height; }
        public String getFile() { return file; }
        public void setFile(String file) { this.file = file; }
    }
}
