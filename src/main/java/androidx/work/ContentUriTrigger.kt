package androidx.work

import android.net.Uri

/**
 * Content [Uri] trigger made of a URI and a flag; two triggers are equal when both match.
 */
class ContentUriTrigger(@JvmField val a: Uri, @JvmField val b: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so an instance never equals a subclass instance even with the same a
        // and b.
        if (ContentUriTrigger::class.java != other?.javaClass) return false
        other as ContentUriTrigger
        if (a != other.a) return false
        return b == other.b
    }

    override fun hashCode(): Int {
        val uriHash = a.hashCode() * 31
        return b.hashCode() + uriHash
    }
}
