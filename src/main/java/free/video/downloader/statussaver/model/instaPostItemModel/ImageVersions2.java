package free.video.downloader.statussaver.model.instaPostItemModel;

import java.util.List;

/**
 * The sizes of one image, largest first.
 */
public class ImageVersions2 {
    private List<Candidate> candidates;

    public List<Candidate> getCandidates() { return candidates; }
    public void setCandidates(List<Candidate> candidates) { this.candidates = candidates; }
}
