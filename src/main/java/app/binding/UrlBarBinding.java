/*
 * Finds the R.id.search_input field under the given root once and stores that single view under
 * nine final names, so any name a caller uses reaches the same field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import free.video.downloader.statussaver.R;

/**
 * The browser's address bar inside its toolbar: the URL field (R.id.search_input). The callers
 * read the same field under several names.
 */
public final class UrlBarBinding {
    public final View root;
    public final AppCompatEditText urlField;
    public final AppCompatEditText urlText;
    public final AppCompatEditText urlInput;
    public final AppCompatEditText input;
    public final AppCompatEditText searchInput;
    public final AppCompatEditText editText;
    public final AppCompatEditText view;
    public final AppCompatEditText inputField;
    public final AppCompatEditText edSearch;

    public UrlBarBinding(View root) {
        this.root = root;
        // A null root, or a root without that id, leaves all nine fields null, and a view with
        // that id of another type makes the cast throw ClassCastException.
        AppCompatEditText field = root != null ? (AppCompatEditText) root.findViewById(R.id.search_input) : null;
        this.urlField = field;
        this.urlText = field;
        this.urlInput = field;
        this.input = field;
        this.searchInput = field;
        this.editText = field;
        this.view = field;
        this.inputField = field;
        this.edSearch = field;
    }
}
