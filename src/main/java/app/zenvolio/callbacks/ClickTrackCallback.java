/*
 * Turns clicks on the editor screen's controls into one of eight actions on a shared
 * ActivityDpEditor, picked by a fixed action id, and every action first bumps the global click
 * counter. Id 1 opens the system media picker and clears the editor's permissionGranted flag; ids
 * 2, 4 and the default refuse to act, showing a toast, while that flag is false. Id 2 requests
 * media or storage permissions through Dexter and leaves the outcome to PermissionListener2. Ids 3
 * to 6 act like tabs: each restyles the same four icons and four labels through the editor's
 * binding and decides which of three panels is visible.
 */
package app.zenvolio.callbacks;

import android.Manifest;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;

import app.ads.SharedState;
import app.binding.MediaDetailBinding;
import app.download.ui.MultiViewAdapter;

import com.karumi.dexter.Dexter;

import free.video.downloader.statussaver.dpcreater.activity.ActivityDpEditor;

import lambdas.ProgressListener;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each listener instance is bound to one action id at construction, so a given view always runs
 * the same branch; the id is final and never changes.
 */
public final class ClickTrackCallback implements View.OnClickListener{
    /**
     * Values 0 to 6 pick a named branch; any other value, negatives included, falls through to the
     * default background task.
     */
    public final int actionId;
    /**
     * Every branch reads or changes state on this activity: its binding, permissionGranted,
     * permissionLauncher or accentColor.
     */
    public final ActivityDpEditor editor;
    /**
     * Stores both values without checks; a null editor only shows up as an exception on the first
     * click, since every branch touches it.
     */
    public ClickTrackCallback(ActivityDpEditor editor, int actionId) {
        this.actionId=actionId;
        this.editor= editor;
    }
    @Override
    public final void onClick(View view) {
        // Each case increments SharedState.clickCount before anything else, including the
        // permission-gated cases that then stop at the toast.
        switch (actionId){
            case 0:{
                SharedState.clickCount++;
                // Routed through the dispatcher rather than calling finish, so any back callbacks
                // registered on the editor get the event and decide what happens.
                this.editor.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1:{
                SharedState.clickCount++;
                // Cleared before the picker opens, so cases 2, 4 and the default answer with the
                // toast until the flag is true again.
                this.editor.permissionGranted=false;
                ActivityResultContracts.PickVisualMedia.VisualMediaType images = ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE;
                ActivityResultContracts.PickVisualMedia.VisualMediaType video = ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE;
                // The SDK level is read once and reused by each availability check in this branch.
                int sdkInt = Build.VERSION.SDK_INT;
                // The picker limit is only queried where the system photo picker exists
                if (sdkInt >= 33 || sdkInt >= 30 && com.google.android.gms.internal.ads.c_2.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // (default tab of the picker: activity 1.8.2 has no DefaultTab, the picker opens on its photos tab)
                if (sdkInt >= 33 || sdkInt >= 30 && com.google.android.gms.internal.ads.c_2.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // A fresh builder per click, so nothing from an earlier request carries over.
                PickVisualMediaRequest.Builder input = new PickVisualMediaRequest.Builder();
                input.setMediaType(video);
                if (sdkInt >= 33 || sdkInt >= 30 && com.google.android.gms.internal.ads.c_2.a() >= 2) {
                    MediaStore.getPickImagesMaxLimit();
                }
                // This replaces the image-and-video type set just above, so the built request asks
                // the picker for images only; the request then goes to the editor's
                // permissionLauncher.
                input.setMediaType(images);
                // (input.b, the default tab, is not in activity 1.8.2)
                // Only input.a and input.b are filled before the launch; nothing else is set on it
                // here.
                this.editor.permissionLauncher.launch(input.build());
                break;
            }
            case 2:{
                SharedState.clickCount++;
                // Gate shared with case 4 and the default: without the flag only the same string
                // resource is shown as a short toast and no permission is requested.
                if (!this.editor.permissionGranted) {
                    Toast.makeText(this.editor, 2132017727, Toast.LENGTH_SHORT).show();
                } else {
                    // Android 13 (API 33) and later split storage access into per-type media
                    // permissions, so those are requested there; older releases get the external
                    // storage read and write pair instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // onSameThread has Dexter deliver the listener callbacks on the calling
                        // thread, the main thread for a click. Modes 0 and 1 of
                        // PermissionListener2 both save a screenshot on full grant and open the
                        // permission dialog on permanent denial; the error listener gets its own
                        // mode.
                        Dexter.withContext(this.editor)
                                .withPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                                        Manifest.permission.READ_MEDIA_VIDEO)
                                .withListener(new PermissionListener2(this.editor, 0))
                                .withErrorListener(new PermissionErrorListener(this.editor, 1))
                                .onSameThread()
                                .check();
                    } else {
                        Dexter.withContext(this.editor)
                                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener2(this.editor, 1))
                                .withErrorListener(new PermissionErrorListener(this.editor, 2))
                                .onSameThread()
                                .check();
                    }
                }
                break;
            }
            // Tab-like branch for the thumbnail panel. Across cases 3 to 6 each of the four icons
            // has a selected image used only by the branch it belongs to, and each label gets
            // colour 2131099678 only in its own branch and 2131099686 otherwise; here that is the
            // share icon and the title label.
            case 3:{
                SharedState.clickCount++;
                // Unlike the later tab branches, each view is fetched with a fresh read of
                // editor.binding and null checks on both the binding and the view, so a missing
                // binding or view is skipped instead of throwing.
                MediaDetailBinding binding = this.editor.binding;
                if (binding != null) {
                    AppCompatImageView appCompatImageView = binding.shareButton;
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageResource(2131231154);
                    }
                }
                MediaDetailBinding binding1 = this.editor.binding;
                if (binding1 != null) {
                    AppCompatImageView appCompatImageView1 = binding1.favoriteButton;
                    if (appCompatImageView1 != null) {
                        appCompatImageView1.setImageResource(2131231159);
                    }
                }
                MediaDetailBinding binding2 = this.editor.binding;
                AppCompatImageView appCompatImageView2 = binding2 == null ? null : binding2.deleteButton;
                if (appCompatImageView2 != null) {
                    appCompatImageView2.setImageResource(2131231157);
                }
                MediaDetailBinding binding3 = this.editor.binding;
                AppCompatImageView appCompatImageView3 = binding3 == null ? null : binding3.repostButton;
                if (appCompatImageView3 != null) {
                    appCompatImageView3.setImageResource(2131231161);
                }
                MediaDetailBinding binding4 = this.editor.binding;
                TextView textView = binding4 == null ? null : binding4.titleText;
                if (textView != null) {
                    textView.setTextColor(F.h_2.getColor(this.editor, 2131099678));
                }
                MediaDetailBinding binding5 = this.editor.binding;
                TextView textView1 = binding5 == null ? null : binding5.durationText;
                if (textView1 != null) {
                    textView1.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding6 = this.editor.binding;
                TextView textView2 = binding6 == null ? null : binding6.authorText;
                if (textView2 != null) {
                    textView2.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding7 = this.editor.binding;
                TextView textView3 = binding7 == null ? null : binding7.sizeText;
                if (textView3 != null) {
                    textView3.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding8 = this.editor.binding;
                // thumbnailList is the one panel left visible; relatedList and actionRowThree are
                // hidden below, so moving between branches 3 to 6 never leaves two panels showing.
                View recyclerView = binding8 == null ? null : binding8.thumbnailList;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                MediaDetailBinding binding9 = this.editor.binding;
                View recyclerView2 = binding9 == null ? null : binding9.relatedList;
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(View.GONE);
                }
                MediaDetailBinding binding10 = this.editor.binding;
                View linearLayout = binding10 == null ? null : binding10.actionRowThree;
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.GONE);
                }
                break;
            }
            case 4:{
                SharedState.clickCount++;
                // Same permission gate as case 2; when it fails none of the panel changes below
                // happen.
                if (!this.editor.permissionGranted) {
                    Toast.makeText(this.editor, 2132017727, Toast.LENGTH_SHORT).show();
                } else {
                    // From here on the binding's view fields are used without their own null
                    // check, so every view named below must be present whenever the binding is.
                    MediaDetailBinding binding = this.editor.binding;
                    if (binding != null) {
                        binding.shareButton.setImageResource(2131231155);
                    }
                    MediaDetailBinding binding2 = this.editor.binding;
                    if (binding2 != null) {
                        binding2.favoriteButton.setImageResource(2131231158);
                    }
                    MediaDetailBinding binding3 = this.editor.binding;
                    if (binding3 != null) {
                        binding3.deleteButton.setImageResource(2131231157);
                    }
                    MediaDetailBinding binding4 = this.editor.binding;
                    if (binding4 != null) {
                        binding4.repostButton.setImageResource(2131231161);
                    }
                    MediaDetailBinding binding5 = this.editor.binding;
                    if (binding5 != null) {
                        binding5.titleText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                    }
                    MediaDetailBinding binding6 = this.editor.binding;
                    if (binding6 != null) {
                        binding6.durationText.setTextColor(F.h_2.getColor(this.editor, 2131099678));
                    }
                    MediaDetailBinding binding7 = this.editor.binding;
                    if (binding7 != null) {
                        binding7.authorText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                    }
                    MediaDetailBinding binding8 = this.editor.binding;
                    if (binding8 != null) {
                        binding8.sizeText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                    }
                    // relatedList becomes the single visible panel and is given the adapter built
                    // below.
                    MediaDetailBinding binding9 = this.editor.binding;
                    if (binding9 != null) {
                        binding9.relatedList.setVisibility(View.VISIBLE);
                    }
                    MediaDetailBinding binding10 = this.editor.binding;
                    if (binding10 != null) {
                        binding10.thumbnailList.setVisibility(View.GONE);
                    }
                    MediaDetailBinding binding11 = this.editor.binding;
                    if (binding11 != null) {
                        binding11.actionRowThree.setVisibility(View.GONE);
                    }
                    // The adapter is built from the editor and twelve fixed labels on every click,
                    // even when the binding is null, in which case it is never attached.
                    MultiViewAdapter adapter = new MultiViewAdapter(this.editor, new String[] {"Original", "Sarurize", "Mono", "Tone", "Natural", "Mellow", "Luv", "Soft", "Grey", "Sketchy", "Emerald", "Blurry"});
                    MediaDetailBinding binding12 = this.editor.binding;
                    if (binding12 != null) {
                        binding12.relatedList.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 5:{
                SharedState.clickCount++;
                // Colour branch: all three panels are hidden, the delete icon and author label
                // take their selected look, and a colour picker dialog opens.
                MediaDetailBinding binding = this.editor.binding;
                if (binding != null) {
                    binding.shareButton.setImageResource(2131231155);
                }
                MediaDetailBinding binding2 = this.editor.binding;
                if (binding2 != null) {
                    binding2.favoriteButton.setImageResource(2131231159);
                }
                MediaDetailBinding binding3 = this.editor.binding;
                if (binding3 != null) {
                    binding3.deleteButton.setImageResource(2131231156);
                }
                MediaDetailBinding binding4 = this.editor.binding;
                if (binding4 != null) {
                    binding4.repostButton.setImageResource(2131231161);
                }
                MediaDetailBinding binding5 = this.editor.binding;
                if (binding5 != null) {
                    binding5.titleText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding6 = this.editor.binding;
                if (binding6 != null) {
                    binding6.durationText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding7 = this.editor.binding;
                if (binding7 != null) {
                    binding7.authorText.setTextColor(F.h_2.getColor(this.editor, 2131099678));
                }
                MediaDetailBinding binding8 = this.editor.binding;
                if (binding8 != null) {
                    binding8.sizeText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding9 = this.editor.binding;
                if (binding9 != null) {
                    binding9.relatedList.setVisibility(View.GONE);
                }
                MediaDetailBinding binding10 = this.editor.binding;
                if (binding10 != null) {
                    binding10.thumbnailList.setVisibility(View.GONE);
                }
                MediaDetailBinding binding11 = this.editor.binding;
                if (binding11 != null) {
                    binding11.actionRowThree.setVisibility(View.GONE);
                }
                // The dialog starts at editor.accentColor and its result goes to a
                // ProgressListener built with the editor and 28; a new dialog is created on every
                // click.
                new AmbilWarnaDialog(this.editor, this.editor.accentColor, new ProgressListener(this.editor, 28)).show();
                break;
            }
            case 6:{
                SharedState.clickCount++;
                // Rotation branch: actionRowThree is shown, the other panels hidden, and the
                // repost icon and size label take their selected look.
                MediaDetailBinding binding = this.editor.binding;
                if (binding != null) {
                    binding.shareButton.setImageResource(2131231155);
                }
                MediaDetailBinding binding2 = this.editor.binding;
                if (binding2 != null) {
                    binding2.favoriteButton.setImageResource(2131231159);
                }
                MediaDetailBinding binding3 = this.editor.binding;
                if (binding3 != null) {
                    binding3.deleteButton.setImageResource(2131231157);
                }
                MediaDetailBinding binding4 = this.editor.binding;
                if (binding4 != null) {
                    binding4.repostButton.setImageResource(2131231160);
                }
                MediaDetailBinding binding5 = this.editor.binding;
                if (binding5 != null) {
                    binding5.titleText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding6 = this.editor.binding;
                if (binding6 != null) {
                    binding6.durationText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding7 = this.editor.binding;
                if (binding7 != null) {
                    binding7.authorText.setTextColor(F.h_2.getColor(this.editor, 2131099686));
                }
                MediaDetailBinding binding8 = this.editor.binding;
                if (binding8 != null) {
                    binding8.sizeText.setTextColor(F.h_2.getColor(this.editor, 2131099678));
                }
                MediaDetailBinding binding9 = this.editor.binding;
                if (binding9 != null) {
                    binding9.actionRowThree.setVisibility(View.VISIBLE);
                }
                MediaDetailBinding binding10 = this.editor.binding;
                if (binding10 != null) {
                    binding10.relatedList.setVisibility(View.GONE);
                }
                MediaDetailBinding binding11 = this.editor.binding;
                if (binding11 != null) {
                    binding11.thumbnailList.setVisibility(View.GONE);
                }
                MediaDetailBinding binding12 = this.editor.binding;
                if (binding12 != null) {
                    // setOnSeekBarChangeListener replaces the previous listener, so repeated
                    // clicks leave exactly one RotationSeekListener on the seek bar.
                    binding12.seekBar.setOnSeekBarChangeListener(new RotationSeekListener(this.editor));
                }
                break;
            }
            default:{
                SharedState.clickCount++;
                // Same gate as cases 2 and 4.
                if (!this.editor.permissionGranted) {
                    Toast.makeText(this.editor, 2132017727, Toast.LENGTH_SHORT).show();
                } else {
                    // A new single-thread executor per click runs ExecutorTask, built with the
                    // editor and 0, off the main thread; shutdown straight after execute still
                    // lets the queued task run and then lets the thread end, so no executor
                    // outlives the task.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new ExecutorTask(this.editor,0));
                    executor.shutdown();
                }
                break;
            }
        }
    }
}
