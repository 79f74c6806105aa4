// Stands for an internal of Firestore (not served by any registry): the signed-in user of a credentials provider.
package auth;

public final class AuthUser {
    /** The user when nobody is signed in. */
    public static final AuthUser EMPTY = new AuthUser(null);

    public final String uid;

    public AuthUser(String uid) {
        this.uid = uid;
    }

    public boolean isAuthenticated() {
        return uid != null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AuthUser && java.util.Objects.equals(uid, ((AuthUser) o).uid);
    }

    @Override
    public int hashCode() {
        return uid == null ? 0 : uid.hashCode();
    }

    @Override
    public String toString() {
        return "User(uid:" + uid + ")";
    }
}
