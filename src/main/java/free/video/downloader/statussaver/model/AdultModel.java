package free.video.downloader.statussaver.model;

import java.util.Objects;

/**
 * One site row of the adult-site list: its name, its address and the drawable id of its icon.
 * Compared by value, so the list's diff callback sees equal rows as unchanged.
 */
public class AdultModel {
    private final String adtName;
    private final String adtUrl;
    private final Integer adtIcon;

    public AdultModel(String adtName, String adtUrl, Integer adtIcon) {
        this.adtName = adtName;
        this.adtUrl = adtUrl;
        this.adtIcon = adtIcon;
    }

    public String getAdtName() { return adtName; }
    public String getAdtUrl() { return adtUrl; }
    public Integer getAdtIcon() { return adtIcon; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AdultModel)) return false;
        AdultModel other = (AdultModel) o;
        return Objects.equals(adtName, other.adtName) && Objects.equals(adtUrl, other.adtUrl)
                && Objects.equals(adtIcon, other.adtIcon);
    }

    @Override
    public int hashCode() { return Objects.hash(adtName, adtUrl, adtIcon); }
}
