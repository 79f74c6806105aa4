package app.binding;

import android.view.View;

import free.video.downloader.statussaver.R;

/**
 * The browser's address bar inside its toolbar: the URL field (R.id.search_input). The callers
 * read the same field under several names.
 */
public final class UrlBarBinding {
    public final View root;
    public final View urlField;
    public final View urlText;
    public final View urlInput;
    public final View input;
    public final View searchInput;
    public final View editText;
    public final View view;

    public UrlBarBinding(View root) {
        this.root = root;
        View field = root != null ? root.findViewById(R.id.search_input) : null;
        this.urlField = field;
        this.urlText = field;
        this.urlInput = field;
        this.input = field;
        this.searchInput = field;
        this.editText = field;
        this.view = field;
    }
}
