/*
 * Lets the user browse device storage folders and pick one as the download location. onCreate
 * binds the layout and finds the starting folder, either from the saved "downloadLocation"
 * preference or a default "Story Downloader" folder. It splits that folder's absolute path into
 * the static StoragePaths.pathSegments list and passes each segment to
 * CoroutineScopeFactory.addPathItem. Going into a folder (invoke with one argument) appends to
 * that shared list. A tapped path item (invoke with two arguments) and Back truncate it. After
 * each change the folder list is reloaded on an IO coroutine and a refresh is posted to the root
 * view. onCreate also sets the static BatchBinder fields that trimPathBar reads, so it must run
 * before any navigation.
 */
package free.video.downloader.statussaver.activity;

import app.ads.StoragePaths;
import app.ads.AppPrefs;
import app.ads.CarouselUpdateRunnable;

import kotlin.UninitializedPropertyAccessException;

import app.core.LazyImpl;

import androidx.core.view.ViewCompat;

import app.db.query.LazyInitializer;

import app.callbacks.LoadDirectoriesTask;
import app.callbacks.MultiTargetCallback;
import app.callbacks.ChangeLocationClickListener;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import androidx.activity.SystemBarStyle;
import androidx.activity.EdgeToEdge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import free.video.downloader.statussaver.model.Directory;

import app.util.CoroutineScopeFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;


import kotlinx.coroutines.Dispatchers;

import app.ui.BatchBinder;

import app.binding.ResultBinding;

import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ChangeDownloadLocationActivity extends AppCompatActivity implements Function2, Function1 {
   /** Read once by ViewClickListener kind 7 before it clears the folder-name field. */
   public static final int DEFAULT_VALUE = 0;
   /**
    * Null until onCreate has found every required view; every later use checks it for null before
    * touching a view.
    */
   public ResultBinding binding;
   /**
    * Lazily built from LazyInitializer(4); its value is cast to AppPrefs and only read here for
    * the "downloadLocation" string.
    */
   public final LazyImpl preferences;
   /**
    * Bound to the main looper; onDestroy drops everything still queued on it.
    */
   public final Handler handler;

   public ChangeDownloadLocationActivity() {
      LazyInitializer initializer = new LazyInitializer(4);
      preferences = new LazyImpl(initializer);
      handler = new Handler(Looper.getMainLooper());
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The same colour is used for both the light and dark variants, so the bars look the same in
      // either theme.
      int statusBarColor = ContextCompat.getColor(this, 2131100492);
      int statusBarDarkColor = ContextCompat.getColor(this, 2131100492);
      SystemBarStyle statusBarStyle = SystemBarStyle.Companion.light(statusBarColor, statusBarDarkColor);
      int navigationBarColor = ContextCompat.getColor(this, 2131099683);
      int navigationBarDarkColor = ContextCompat.getColor(this, 2131099683);
      EdgeToEdge.enable(this, statusBarStyle, SystemBarStyle.Companion.light(navigationBarColor, navigationBarDarkColor));
      LayoutInflater layoutInflater = getLayoutInflater();
      LinearLayout noContainer = null;
      // Inflated with no parent and not attached; setContentView attaches it once all lookups
      // succeed.
      View view = layoutInflater.inflate(2131558435, null, false);
      // missingId always holds the ID being looked up next, so if any lookup returns null the
      // nested ifs fall through to the throw at the end, which names that ID.
      int missingId = 2131361893;
      AppCompatImageView homeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361893);
      if (homeButton != null) {
         missingId = 2131362029;
         MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362029);
         if (saveButton != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            missingId = 2131362146;
            LinearLayout pathContainer = (LinearLayout) ViewBindings.findChildViewById(view, 2131362146);
            if (pathContainer != null) {
               missingId = 2131362328;
               HorizontalScrollView pathScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, 2131362328);
               if (pathScrollView != null) {
                  missingId = 2131362330;
                  AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362330);
                  if (backButton != null) {
                     missingId = 2131362431;
                     AppCompatImageView placeholderImage = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362431);
                     if (placeholderImage != null) {
                        missingId = 2131362760;
                        MaterialButton changeButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131362760);
                        if (changeButton != null) {
                           missingId = 2131362858;
                           ConstraintLayout copyButton = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362858);
                           if (copyButton != null) {
                              missingId = 2131362891;
                              RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362891);
                              if (recyclerView != null) {
                                 missingId = 2131363337;
                                 // These two views must be present but are not kept in the
                                 // binding.
                                 if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131363337) != null) {
                                    missingId = 2131363359;
                                    if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131363359) != null) {
                                       // The root ConstraintLayout is passed twice, once as the
                                       // root and once as a child slot.
                                       binding = new ResultBinding(rootLayout, homeButton, saveButton, rootLayout, pathContainer,
                                               pathScrollView, backButton, placeholderImage, changeButton, copyButton, recyclerView, 2);
                                       setContentView(rootLayout);
                                       ConstraintLayout root;
                                       if (binding != null) {
                                          root = (ConstraintLayout) binding.rootLayout;
                                       } else {
                                          root = null;
                                       }
                                       Intrinsics.checkNotNull(root);
                                       MultiTargetCallback insetsListener = new MultiTargetCallback(7);
                                       ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
                                       // The path bar container becomes the shared root that
                                       // trimPathBar removes children from; noContainer is only
                                       // the null fallback when binding is missing.
                                       BatchBinder.root = binding != null ? (LinearLayout) binding.pathContainer : noContainer;
                                       BatchBinder.inflater = getLayoutInflater();
                                       BatchBinder.activity = this;
                                       int sdkInt = Build.VERSION.SDK_INT;
                                       LazyImpl preferencesLazy = preferences;
                                       File file;
                                       // Above API 29 the default folder sits under the public
                                       // Downloads directory; on API 29 and below it sits at the
                                       // root of external storage.
                                       if (sdkInt > 29) {
                                          String savedLocation = String.valueOf(((AppPrefs) preferencesLazy.getValue()).prefs
                                                  .getString("downloadLocation", ""));
                                          // An empty stored value is the preference default,
                                          // meaning no location was ever saved, so the default
                                          // folder is used.
                                          if (savedLocation.length() > 0 && !savedLocation.equals("")) {
                                             file = new File(savedLocation);
                                          } else {
                                             File downloadsDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                                             file = new File(downloadsDirectory, "Story Downloader");
                                          }
                                          // Creates the folder and any missing parents, so the
                                          // directory load that follows has something to list.
                                          if (!file.exists()) {
                                             file.mkdirs();
                                          }
                                       } else {
                                          String savedLocation = String.valueOf(((AppPrefs) preferencesLazy.getValue()).prefs
                                                  .getString("downloadLocation", ""));
                                          if (savedLocation.length() > 0 && !savedLocation.equals("")) {
                                             file = new File(savedLocation);
                                          } else {
                                             String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                                             String separator = File.separator;
                                             file = new File(storagePath + separator + "Story Downloader");
                                          }
                                          if (!file.exists()) {
                                             file.mkdirs();
                                          }
                                       }
                                       ArrayList unusedSegments = StoragePaths.pathSegments;
                                       String absolutePath = file.getAbsolutePath();
                                       ArrayList segments = StoragePaths.pathSegments;
                                       // The list is static and survives earlier visits, so it is
                                       // emptied before being rebuilt from the current path.
                                       segments.clear();
                                       // With a limit of 0 the split is unlimited. For a path such
                                       // as /storage/emulated/0/Download/Story Downloader, the
                                       // parts are "", storage, emulated, 0, Download, Story
                                       // Downloader.
                                       List parts = StringsKt.split(absolutePath, new String[]{File.separator}, false, 0);
                                       if (sdkInt <= 29) {
                                          segments.add("Internal Storage");
                                       }
                                       // Skip the first four parts of the absolute path
                                       segments.addAll(parts.subList(4, parts.size()));
                                       // CollectionsKt.last throws on an empty list, so segments
                                       // must hold at least one entry here.
                                       StoragePaths.currentFolder = (String) CollectionsKt.last(segments);
                                       for (String segment : (ArrayList<String>) segments) {
                                          CoroutineScopeFactory.addPathItem(segment);
                                       }
                                       refreshDirectoryList();
                                       loadDirectories();
                                       // Four listeners share one class and differ only by kind: 0
                                       // for back, 1 for save, 2 for change, 3 for home.
                                       if (binding != null) {
                                          ((AppCompatImageView) binding.backButton)
                                                  .setOnClickListener(new ChangeLocationClickListener(this, 0));
                                       }
                                       if (binding != null) {
                                          ((MaterialButton) binding.saveButton).setOnClickListener(new ChangeLocationClickListener(this, 1));
                                       }
                                       if (binding != null) {
                                          ((MaterialButton) binding.changeButton).setOnClickListener(new ChangeLocationClickListener(this, 2));
                                       }
                                       if (binding != null) {
                                          ((AppCompatImageView) binding.homeButton)
                                                  .setOnClickListener(new ChangeLocationClickListener(this, 3));
                                       }
                                       return;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a required view lookup failed; the resource name of missingId goes into
      // the exception message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onBackPressed() {
      // The last segment is the folder currently shown.
      ArrayList segments = StoragePaths.pathSegments;
      String lastSegment = (String) CollectionsKt.last(segments);
      // At the top folder, leave the screen
      if (Build.VERSION.SDK_INT > 29 && Intrinsics.areEqual(lastSegment, "Download") || Intrinsics.areEqual(lastSegment, "Internal Storage")) {
         super.onBackPressed();
         return;
      }
      // Before moving up, the placeholder is hidden and the copy view shown, the same visibility
      // set by the two invoke callbacks.
      if (binding != null) {
         ((AppCompatImageView) binding.placeholderImage).setVisibility(View.GONE);
      }
      if (binding != null) {
         ((ConstraintLayout) binding.copyButton).setVisibility(View.VISIBLE);
      }
      // Passes the current last segment with true; a tapped path item passes its own name with
      // false.
      StoragePaths.truncatePathTo(lastSegment, true);
      loadDirectories();
      trimPathBar();
      refreshDirectoryList();
   }

   /** Removes the path bar's items past the remaining path segments (after Back or a tap on a bar item). */
   private void trimPathBar() {
      // Example: 3 remaining segments and 5 path views means 2 views are removed, starting at
      // index 3.
      ArrayList segments = StoragePaths.pathSegments;
      try {
         ViewGroup root = BatchBinder.root;
         // A missing root is thrown and caught here, so the list is still refreshed after this.
         if (root == null) {
            throw new UninitializedPropertyAccessException("lateinit property root has not been initialized");
         }
         // Remove the path views past the remaining segments
         root.removeViews(segments.size(), root.getChildCount() - segments.size());
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // A null token matches every callback and message, so nothing posted to the handler runs
      // after the activity is gone.
      handler.removeCallbacksAndMessages(null);
   }

   /**
    * Posts the runnable to the root view so it runs later on the main thread; it does nothing if
    * binding is null.
    */
   public final void refreshDirectoryList() {
      if (binding != null) {
         View root = (ConstraintLayout) binding.rootLayout;
         if (root != null) {
            root.post(new CarouselUpdateRunnable(this, 24));
         }
      }
   }

   /**
    * Each call launches a new coroutine in a scope on the IO dispatcher that runs
    * LoadDirectoriesTask for this activity.
    */
   public final void loadDirectories() {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, (scope, cont) -> new LoadDirectoriesTask(this).run((kotlin.coroutines.Continuation) cont), 3);
   }

   /**
    * Function2 callback: the first argument is the tapped folder name and the second is not read.
    */
   @Override
   public final Object invoke(Object o, Object o1) {
      String dirClicked = (String) o;
      // Passes false here, where Back passes true.
      StoragePaths.truncatePathTo(dirClicked, false);
      // The path bar drops the items past the folder tapped, as the back key does
      trimPathBar();
      loadDirectories();
      refreshDirectoryList();
      if (binding != null) {
         ((ConstraintLayout) binding.copyButton).setVisibility(View.VISIBLE);
      }
      if (binding != null) {
         ((AppCompatImageView) binding.placeholderImage).setVisibility(View.GONE);
      }
      return Unit.INSTANCE;
   }

   /**
    * Function1 callback for a tapped Directory. Its name, passed through String.valueOf so a null
    * name becomes "null", is appended both to the shared segments and as a new path item.
    */
   @Override
   public final Object invoke(Object o) {
      Directory directory = (Directory) o;
      StoragePaths.pathSegments.add(String.valueOf(directory.getName()));
      CoroutineScopeFactory.addPathItem(String.valueOf(directory.getName()));
      // Unlike the two-argument invoke and Back, nothing is trimmed here, because the path only
      // grows by the one appended segment.
      loadDirectories();
      refreshDirectoryList();
      if (binding != null) {
         ((ConstraintLayout) binding.copyButton).setVisibility(View.VISIBLE);
      }
      if (binding != null) {
         ((AppCompatImageView) binding.placeholderImage).setVisibility(View.GONE);
      }
      return Unit.INSTANCE;
   }
}
