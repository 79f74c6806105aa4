package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import free.video.downloader.statussaver.R;

/**
 * Binding of the quality sheet (DownloadBottomSheet, layout sheet_download_list): the ItemBinding
 * sheet views, plus the option rows (optionsLayout, hidden for plain single-quality sites) and the
 * download button row (downloadLayout, the same view as actionLayout) that DownloadDialogCallback reads.
 * thumbnail, titleText and sizeText are ItemBinding's.
 */
public final class DownloadSheetBinding extends ItemBinding {
    public View optionsLayout;
    public View downloadLayout;

    private DownloadSheetBinding(View root) {
        super(root, 2);
    }

    /** Inflates R.layout.sheet_download_list and binds its views (variant 2). */
    public static DownloadSheetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sheet_download_list, parent, false);
        DownloadSheetBinding binding = bindSheet(new DownloadSheetBinding(view));
        binding.optionsLayout = required(view, R.id.sheet_option_rows);
        binding.downloadLayout = binding.actionLayout;
        // The single-video sheet's bands (download, close, copy, share) and its loading row are not used by this
        // sheet, whose list is ready when it opens: they take no room.
        for (View unused : new View[] {binding.selectAllButton, binding.deselectAllButton, binding.copyButton, binding.shareButton, required(view, R.id.sheet_loading)}) {
            unused.setVisibility(View.GONE);
        }
        return binding;
    }
}
