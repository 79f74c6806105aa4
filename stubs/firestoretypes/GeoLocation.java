// Stands for an internal of Firestore (GeoPoint) (not served by any registry): a latitude and longitude.
package firestoretypes;

public final class GeoLocation {
    public final double latitude;
    public final double longitude;

    public GeoLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
