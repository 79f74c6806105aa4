package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import free.video.downloader.statussaver.R;

/**
 * Binding of the single-video download sheet (BatchDownloadSheet, layout sheet_download_list): the
 * ItemBinding sheet views, plus the names VideoListHandler and ThumbLoader read: thumbnail (imageView),
 * title and size of the video, the option rows and the loading row.
 */
public final class SheetLayoutBinding extends ItemBinding {
    public AppCompatImageView imageView;
    public TextView titleView;
    public TextView sizeView;
    public View optionsLayout;
    public View loadingLayout;

    private SheetLayoutBinding(View root) {
        super(root, 3);
    }

    /** Inflates R.layout.sheet_download_list and binds its views (variant 3). */
    public static SheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.sheet_download_list, parent, false);
        SheetLayoutBinding binding = bindSheet(new SheetLayoutBinding(view));
        binding.imageView = (AppCompatImageView) binding.thumbnail;
        binding.titleView = (TextView) binding.titleText;
        binding.sizeView = (TextView) binding.sizeText;
        binding.optionsLayout = required(view, R.id.sheet_option_rows);
        binding.loadingLayout = required(view, R.id.sheet_loading);
        // The quality sheet's bands (close, copy, share, download, rename) are not wired by this sheet: they take no room.
        for (View unused : new View[] {binding.contentLayout, binding.menuLayout, binding.optionLayout, binding.actionLayout, binding.footerLayout}) {
            unused.setVisibility(View.GONE);
        }
        return binding;
    }
}
