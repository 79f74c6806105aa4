/*
 * Immutable value object for five settings (status, url, position, impression, brandingLink). Its
 * equals, hashCode and toString all cover the same five fields, so instances built from equal
 * values compare equal and hash alike.
 */
package app.adapter;

import strings.PathJoiner;

import com.google.android.gms.internal.ads.a_2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OutbrainAdsConfig {
    public final boolean status;
    public final String url;
    public final int position;
    public final boolean impression;
    public final String brandingLink;

    public OutbrainAdsConfig(@NotNull String url, @NotNull String brandingLink, boolean status, int position, boolean impression) {

        this.status = status;
        this.url = url;
        this.position = position;
        this.impression = impression;
        this.brandingLink = brandingLink;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OutbrainAdsConfig)) {
            return false;
        } else {
            OutbrainAdsConfig that = (OutbrainAdsConfig) other;
            // The first differing field returns false; url and brandingLink are compared with
            // null-tolerant equality through Intrinsics.areEqual.
            if (this.status != that.status) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else if (this.position != that.position) {
                return false;
            } else if (this.impression != that.impression) {
                return false;
            } else {
                return Intrinsics.areEqual(this.brandingLink, that.brandingLink);
            }
        }
    }

    @Override
    public int hashCode() {
        // The hash starts from status as 1 or 0 and folds the other fields in the same order as
        // equals, with 31 supplied at each step. It calls brandingLink.hashCode() directly and
        // relies on the @NotNull constructor argument.
        int statusHash = this.status ? 1 : 0;
        int result = a_2.d(statusHash * 31, 31, this.url);
        result = PathJoiner.combine(this.position, result, 31);
        // Impression adds 1 or 0 before the multiply: a running value of 10 with impression true
        // gives (10 + 1) * 31 = 341.
        result = (result + (this.impression ? 1 : 0)) * 31;
        return this.brandingLink.hashCode() + result;
    }

    @Override
    public String toString() {
        return "OutbrainAdsConfig(" +
                "status=" + this.status +
                ", " +
                "url=" +
                this.url +
                ", " +
                "position=" +
                this.position +
                ", " +
                "impression=" +
                this.impression +
                ", " +
                "brandingLink=" +
                this.brandingLink +
                ')';
    }
}
