/*
 * Describes a media-lookup response: a top-level status, message, url and thumbnail, plus a
 * Results object holding the source, title, thumbnail, owner picture and a list of Media entries.
 * Each Media records format, quality, size in two forms, thumbnail, direct url and flags for
 * audio, video, caching and chunking. Everything is plain public fields with getters and mostly
 * setters. Nothing validates or links the levels, so a caller walks getResults().getMedias() and
 * must handle a null Results or list when the payload lacks them.
 */
package free.video.downloader.statussaver.model;

import java.util.ArrayList;

public class FastInsta {
    public String message;
    public Results results;
    /**
     * status defaults to false when never set, so an absent flag reads the same as a false one.
     */
    public boolean status;
    public String thumbnail;
    public String url;

    /**
     * Results, Owners and Media are non-static inner classes, so each instance keeps a reference
     * to its enclosing object and needs one to be created with new.
     */
    public class Results {
        /**
         * duration and url are typed Object so any JSON shape can be held; callers must check the
         * runtime type, for example with instanceof, before casting.
         */
        public Object duration;
        public ArrayList<Media> medias;
        public Owners owner;
        public String source;
        public String thumbnail;
        /**
         * The flag is only stored; nothing here changes which thumbnail is returned because of it.
         */
        public boolean thumbnailHotlinkProtection;
        public String title;
        public Object url;

        public Object getDuration() {
            return this.duration;
        }

        public void setDuration(Object duration) {
            this.duration = duration;
        }

        public ArrayList<Media> getMedias() {
            return this.medias;
        }

        public void setMedias(ArrayList<Media> medias) {
            this.medias = medias;
        }

        /**
         * Owners has no setter, so owner changes only by assigning the public field.
         */
        public Owners getOwner() {
            return this.owner;
        }

        public String getSource() {
            return this.source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getThumbnail() {
            return this.thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTitle() {
            return this.title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Object getUrl() {
            return this.url;
        }

        public void setUrl(Object url) {
            this.url = url;
        }

        public boolean isThumbnailHotlinkProtection() {
            return this.thumbnailHotlinkProtection;
        }

        public void setThumbnailHotlinkProtection(boolean thumbnailHotlinkProtection) {
            this.thumbnailHotlinkProtection = thumbnailHotlinkProtection;
        }

        /**
         * Only the owner's profile picture url is kept.
         */
        public class Owners {
            public String profile_pic_url;

            public String getProfile_pic_url() {
                return this.profile_pic_url;
            }
        }

        public class Media {
            public boolean audioAvailable;
            public boolean cached;
            public boolean chunked;
            public String extension;
            /**
             * formattedSize is a separate String from the numeric size, so setting one leaves the
             * other unchanged and the two can disagree.
             */
            public String formattedSize;
            /**
             * Media.owner is a list of untyped values, unrelated to the Owners type held by
             * Results.owner.
             */
            public ArrayList<Object> owner;
            public String quality;
            public ArrayList<Object> resources;
            /**
             * size is an int, so it holds at most 2147483647, roughly 2 GiB; larger values cannot
             * be stored here.
             */
            public int size;
            public String thumb;
            /**
             * Unlike Results.url, this url is a String, so it can be read without a cast.
             */
            public String url;
            public boolean videoAvailable;

            public boolean isCached() {
                return this.cached;
            }

            public void setCached(boolean cached) {
                this.cached = cached;
            }

            public String getExtension() {
                return this.extension;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public String getFormattedSize() {
                return this.formattedSize;
            }

            public void setFormattedSize(String formattedSize) {
                this.formattedSize = formattedSize;
            }

            public int getSize() {
                return this.size;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public String getThumb() {
                return this.thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getUrl() {
                return this.url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public boolean isVideoAvailable() {
                return this.videoAvailable;
            }

            public void setVideoAvailable(boolean videoAvailable) {
                this.videoAvailable = videoAvailable;
            }

            public boolean isAudioAvailable() {
                return this.audioAvailable;
            }

            public void setAudioAvailable(boolean audioAvailable) {
                this.audioAvailable = audioAvailable;
            }

            public boolean isChunked() {
                return this.chunked;
            }

            public void setChunked(boolean chunked) {
                this.chunked = chunked;
            }

            public String getQuality() {
                return this.quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public ArrayList<Object> getResources() {
                return this.resources;
            }

            public void setResources(ArrayList<Object> resources) {
                this.resources = resources;
            }

            public ArrayList<Object> getOwner() {
                return this.owner;
            }

            public void setOwner(ArrayList<Object> owner) {
                this.owner = owner;
            }
        }
    }

    public boolean isStatus() {
        return this.status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The top-level url and thumbnail are separate from the ones inside Results; setting one does
     * not update the other.
     */
    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public Results getResults() {
        return this.results;
    }

    public void setResults(Results results) {
        this.results = results;
    }
}
