/*
 * Callback for a DownloadService fragment whose behaviour is picked by the action code fixed at
 * construction. Action 0 takes a list of batch items and renames each file, updates its status,
 * deletes the batch entry and cancels notifications. Action 1 launches one BatchDownloadCoroutine
 * per item on the IO dispatcher. Action 2 sets the sort site. Action 3 handles a menu code against
 * the fragment's current item and file. Any other action shares a list of videos. For batch items,
 * action 3 builds new handlers with actions 0 and 4 and registers them through observeOnce, so the
 * batch list delivered later flows back into this same class.
 */
package app.ui.actions;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import app.ads.AppUtils;
import app.ads.BoolChoiceClickListener;
import app.ads.BooleanIntentClickListener;
import app.ads.DismissClickListener;
import app.binding.DialogItemBinding;
import app.callbacks.ActionLambda;
import app.callbacks.SuggestionLambda;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.HomeViewModel;
import app.dispatch2.ObserverFunctionWrapper;
import app.dialogs.DialogUtils;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.model.BatchDetailsBucket;
import free.video.downloader.statussaver.model.VideoDetailsBucket;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

public final class ItemActionHandler implements Function1 {
   /**
    * Values 0 to 3 have their own branches. Any other value, such as the 4 used for batch sharing,
    * falls to the default branch.
    */
   public final int action;
   public final DownloadService fragment;

   public ItemActionHandler(DownloadService fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      Unit unit = Unit.INSTANCE;
      DownloadService fragment = this.fragment;
      switch(this.action) {
      case 0: {
         // The value is expected to be a list of BatchDetailsBucket. A null list does nothing and
         // still returns Unit.
         List list = (List)value;
         if(list != null) {
            for(BatchDetailsBucket bucket : (List<BatchDetailsBucket>)list) {
               File file = new File(bucket.getVideoPath());
               String videoName = bucket.getVideoName();
               // The current item is read inside the loop but does not depend on the bucket, so
               // every bucket gets the same old path and the same id.
               VideoDetailsBucket details = fragment.getCurrentItem();
               String videoPath;
               if(details != null) {
                  videoPath = details.getVideoPath();
               } else {
                  videoPath = null;
               }

               VideoDetailsBucket detailsForId = fragment.getCurrentItem();
               Integer videoId;
               if(detailsForId != null) {
                  videoId = detailsForId.getId();
               } else {
                  videoId = null;
               }

               int batchItemId = bucket.getId();
               // Strips only the last extension, and keeps the whole name when there is no dot.
               // For example, "clip.mp4" gives "clip", "a.b.mp4" gives "a.b", and "clip" stays
               // "clip".
               String baseName = StringsKt.substringBeforeLast(videoName, ".", videoName);
               int sdkInt = Build.VERSION.SDK_INT;
               // API 29 and below use renameDownloadedFile with a true flag, newer versions use
               // renameFile. Here the boolean result is not looked at.
               if(sdkInt <= 29) {
                  FragmentActivity activity = fragment.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                  AppUtils.renameDownloadedFile(activity, file, baseName, true);
               } else {
                  FragmentActivity activity = fragment.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                  AppUtils.renameFile(activity, file, baseName);
               }

               // With no current item, oldBasePath is null and String.valueOf passes the text
               // "null" to updateVideoStatus.
               String oldBasePath = videoPath != null ? StringsKt.substringBeforeLast(videoPath, ".", videoPath) : null;
               String absolutePath = file.getAbsolutePath();
               Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
               // A File keeps the path it was built with, so this base path comes from the
               // bucket's own video path whatever the rename did on disk.
               String newBasePath = StringsKt.substringBeforeLast(absolutePath, ".", absolutePath);
               HomeViewModel viewModel = fragment.getViewModel();
               // A missing current item or id falls back to 0.
               int id = videoId != null ? videoId.intValue() : 0;
               viewModel.updateVideoStatus(String.valueOf(oldBasePath), id, true);
               fragment.getViewModel().deleteBatchItem(batchItemId, newBasePath);
               Context context = fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");

               try {
                  NotificationManager notificationManager;
                  // API 26 and above use the typed lookup, older versions look up the service by
                  // name. cancelAll runs once per bucket, and any exception is only printed so the
                  // loop continues.
                  if(sdkInt >= 26) {
                     notificationManager = context.getSystemService(NotificationManager.class);
                  } else {
                     Object service = context.getSystemService("notification");
                     if(service instanceof NotificationManager) {
                        notificationManager = (NotificationManager)service;
                     } else {
                        notificationManager = null;
                     }
                  }

                  if(notificationManager != null) {
                     notificationManager.cancelAll();
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }

         return unit;
      }
      case 1: {
         List list = (List)value;
         if(list != null) {
            for(BatchDetailsBucket bucket : (List<BatchDetailsBucket>)list) {
               // Each bucket gets its own coroutine in the fragment's lifecycle scope, so all of
               // them are cancelled when that lifecycle is destroyed.
               androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment);
               CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
               CoroutineBuilders.launch(scope, Dispatchers.getIO(), new BatchDownloadCoroutine(bucket, fragment, null), 2);
            }
         }

         return unit;
      }
      case 2: {
         String name = (String)value;
         // Throws if the value is null, before the sort site is changed.
         Intrinsics.checkNotNullParameter(name, "name");
         fragment.setSortSite(name);
         return unit;
      }
      case 3: {
         Integer code = (Integer)value;
         // Null or zero returns straight away and skips the menuAction call at the end of this
         // branch.
         if(code == null || code.intValue() == 0) {
            return unit;
         }

         // Code 6 shares content. A batch item's list is observed once and handed to a handler
         // with action 4, which reaches the default branch and shares every video. Otherwise the
         // single current file is shared, and checkNotNull throws if there is none.
         if(code.intValue() == 6) {
            VideoDetailsBucket details = fragment.getCurrentItem();
            // getBatch is a Boolean; null counts as not a batch.
            if(details != null ? Intrinsics.areEqual(details.getBatch(), Boolean.TRUE) : false) {
               VideoDetailsBucket batchDetails = fragment.getCurrentItem();
               Integer batchId;
               if(batchDetails != null) {
                  batchId = batchDetails.getBatchId();
               } else {
                  batchId = null;
               }

               if(batchId != null) {
                  LiveData batchLiveData = fragment.getViewModel().getBatchItems(batchId);
                  LifecycleOwner owner = fragment.getViewLifecycleOwner();
                  ItemActionHandler handler = new ItemActionHandler(fragment, 4);
                  // The observer is bound to the view lifecycle and is removed after the first
                  // delivered list.
                  ObserverFunctionWrapper.observeOnce(batchLiveData, owner, handler);
               }
            } else {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
               File file = fragment.getCurrentFile();
               Intrinsics.checkNotNull(file);
               AppUtils.shareFile(activity, file);
            }
         } else if(code.intValue() == 8) {
            File file = fragment.getCurrentFile();
            if(file != null) {
               FragmentActivity activity = fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
               VideoDetailsBucket details = fragment.getCurrentItem();
               String videoName;
               if(details != null) {
                  videoName = details.getVideoName();
               } else {
                  videoName = null;
               }

               DialogUtils.showFileDialog(activity, videoName != null ? videoName : "", file, new SuggestionLambda(fragment, 3));
            }
         } else if(code.intValue() == 9) {
            VideoDetailsBucket details = fragment.getCurrentItem();
            if(details != null) {
               String videoPath = details.getVideoPath();
               if(videoPath != null) {
                  Activity activity = fragment.getActivity();
                  if(activity != null && fragment.isAdded() && !fragment.isDetached()) {
                     try {
                        if(!activity.isFinishing() && !activity.isDestroyed()) {
                           DialogUtils.showVideoPathDialog(activity, videoPath, new OpenSocialAppAction(3));
                        }
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }
               }
            }
         } else if(code.intValue() == 7) {
            VideoDetailsBucket details = fragment.getCurrentItem();
            if(details != null) {
               Activity activity = fragment.requireActivity();
               Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
               String fileName = details.getVideoName();
               CallbackDispatcher callback = new CallbackDispatcher(25, fragment, details);
               Intrinsics.checkNotNullParameter(fileName, "filename");
               BottomSheetDialog dialog = new BottomSheetDialog(activity);
               DialogItemBinding binding = DialogItemBinding.inflate(activity.getLayoutInflater());
               dialog.setContentView(binding.root);
               dialog.show();
               binding.titleText.setText(fileName);
               BooleanIntentClickListener primaryListener = new BooleanIntentClickListener(callback, dialog, 1);
               binding.primaryButton.setOnClickListener(primaryListener);
               BooleanIntentClickListener secondaryListener = new BooleanIntentClickListener(callback, dialog, 4);
               binding.secondaryButton.setOnClickListener(secondaryListener);
            }
         } else if(code.intValue() == 10) {
            File file = fragment.getCurrentFile();
            if(file != null) {
               VideoDetailsBucket details = fragment.getCurrentItem();
               fragment.onFileSaved(fragment.getSelectedPosition(), details, file);
            }
         } else if(code.intValue() == 11) {
            String pin = fragment.appPrefs().prefs.getString("dbPin", "");
            boolean pinEmpty;
            if(pin != null && pin.length() != 0) {
               pinEmpty = false;
            } else {
               pinEmpty = true;
            }

            if(!pinEmpty) {
               fragment.getViewModel().pinRequest.g(Boolean.TRUE);
            } else {
               VideoDetailsBucket details = fragment.getCurrentItem();
               // Without a pin, a batch item is handled by observing its list once with action 0,
               // which renames every item of the batch.
               if(details != null ? Intrinsics.areEqual(details.getBatch(), Boolean.TRUE) : false) {
                  VideoDetailsBucket batchDetails = fragment.getCurrentItem();
                  if((batchDetails != null ? batchDetails.getBatchId() : null) != null) {
                     HomeViewModel viewModel = fragment.getViewModel();
                     VideoDetailsBucket currentDetails = fragment.getCurrentItem();
                     Integer batchId;
                     int batchIdValue;
                     if(currentDetails != null && (batchId = currentDetails.getBatchId()) != null) {
                        batchIdValue = batchId;
                     } else {
                        batchIdValue = 0;
                     }

                     LiveData batchLiveData = viewModel.getBatchItems(batchIdValue);
                     LifecycleOwner owner = fragment.getViewLifecycleOwner();
                     // Action 0 renames every item of the batch when the list is first delivered.
                     ItemActionHandler handler = new ItemActionHandler(fragment, 0);
                     ObserverFunctionWrapper.observeOnce(batchLiveData, owner, handler);
                  }
               } else {
                  File file = fragment.getCurrentFile();
                  if(file != null) {
                     // An existing file is renamed. A missing one removes the current item by id,
                     // or with null when there is no current item.
                     if(file.exists()) {
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        AppUtils.hideNotificationFor(activity);
                        VideoDetailsBucket nameDetails = fragment.getCurrentItem();
                        String videoName;
                        String baseName;
                        if(nameDetails != null && (videoName = nameDetails.getVideoName()) != null) {
                           baseName = StringsKt.substringBeforeLast(videoName, ".", videoName);
                        } else {
                           baseName = null;
                        }

                        boolean renamed;
                        if(Build.VERSION.SDK_INT <= 29) {
                           FragmentActivity renameActivity = fragment.requireActivity();
                           Intrinsics.checkNotNullExpressionValue(renameActivity, "requireActivity(...)");
                           // A missing name becomes an empty base name, which is then passed on to
                           // the rename call.
                           renamed = AppUtils.renameDownloadedFile(renameActivity, file, baseName != null ? baseName : "", true);
                        } else {
                           FragmentActivity renameActivity = fragment.requireActivity();
                           Intrinsics.checkNotNullExpressionValue(renameActivity, "requireActivity(...)");
                           renamed = AppUtils.renameFile(renameActivity, file, baseName != null ? baseName : "");
                        }

                        // The status is updated only after a successful rename, using the old base
                        // path. A failed rename shows a toast instead.
                        if(renamed) {
                           HomeViewModel viewModel = fragment.getViewModel();
                           VideoDetailsBucket idDetails = fragment.getCurrentItem();
                           int id = idDetails != null ? idDetails.getId() : 0;
                           VideoDetailsBucket pathDetails = fragment.getCurrentItem();
                           String videoPath;
                           String basePath;
                           if(pathDetails != null && (videoPath = pathDetails.getVideoPath()) != null) {
                              basePath = StringsKt.substringBeforeLast(videoPath, ".", videoPath);
                           } else {
                              basePath = null;
                           }

                           viewModel.updateVideoStatus(String.valueOf(basePath), id, true);
                        } else {
                           FragmentActivity toastActivity = fragment.requireActivity();
                           Intrinsics.checkNotNullExpressionValue(toastActivity, "requireActivity(...)");
                           String message = fragment.getString(2132017793);
                           Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                           AppUtils.showToast(toastActivity, message);
                        }
                     } else {
                        VideoDetailsBucket missingDetails = fragment.getCurrentItem();
                        fragment.removeItem(missingDetails != null ? Integer.valueOf(missingDetails.getId()) : null);
                     }
                  }
               }
            }
         } else if(code.intValue() == 4) {
            VideoDetailsBucket details = fragment.getCurrentItem();
            if(details != null) {
               String browserUrl = details.getBrowserUrl();
               if(browserUrl != null) {
                  Context context = fragment.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");

                  try {
                     Object service = context.getSystemService("clipboard");
                     ClipboardManager clipboardManager;
                     if(service instanceof ClipboardManager) {
                        clipboardManager = (ClipboardManager)service;
                     } else {
                        clipboardManager = null;
                     }

                     ClipData clipData = ClipData.newPlainText("label", browserUrl);
                     if(clipboardManager != null) {
                        clipboardManager.setPrimaryClip(clipData);
                     }
                  } catch (Exception e) {
                     // Copying is best effort
                  }

                  fragment.appPrefs().setString("copiedTextSaved", browserUrl);
                  String message = fragment.getString(2132017286);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                  FragmentActivity activity = fragment.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                  // A duration of 0 is Toast.LENGTH_SHORT.
                  Toast.makeText(activity, message, 0).show();
               }
            }
         } else if(code.intValue() == 20) {
            VideoDetailsBucket details = fragment.getCurrentItem();
            if(details != null) {
               String browserUrl = details.getBrowserUrl();
               if(browserUrl != null && browserUrl.length() > 0) {
                  fragment.getViewModel().browserUrlToOpen.g(browserUrl);
                  fragment.getViewModel().openBrowser.j(Boolean.TRUE);
                  FragmentActivity activity;
                  if(fragment.getActivity() instanceof MainActivity) {
                     activity = (MainActivity)fragment.getActivity();
                  } else {
                     activity = null;
                  }

                  if(activity != null) {
                     FragmentManager fragmentManager = activity.getSupportFragmentManager();
                     Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                     FragmentTransaction transaction = fragmentManager.beginTransaction();
                     if(fragmentManager.getBackStackEntryCount() > 0) {
                        transaction.remove(fragment);
                        // commitAllowingStateLoss does not throw when the activity has already
                        // saved its state.
                        transaction.commitAllowingStateLoss();
                        fragmentManager.popBackStack();
                     }
                  }
               }
            }
         } else {
            // Every other code extracts audio from the current file. A break out of this labelled
            // block skips the "already exists" toast once the dialog is shown.
            audioBranch: {
               if(fragment.getCurrentFile() != null) {
                  ObjectRef fileNameRef = new ObjectRef();
                  VideoDetailsBucket details = fragment.getCurrentItem();
                  // The name is built in three steps: full name, then base name, then the suffix.
                  // For example, "clip.mp4" becomes "clip_Audio.mp3", and a null name becomes
                  // "null_Audio.mp3" because StringBuilder appends null as "null".
                  fileNameRef.element = details != null ? details.getVideoName() : null;
                  VideoDetailsBucket nameDetails = fragment.getCurrentItem();
                  String videoName;
                  String baseName;
                  if(nameDetails != null && (videoName = nameDetails.getVideoName()) != null) {
                     baseName = StringsKt.substringBeforeLast(videoName, ".", videoName);
                  } else {
                     baseName = null;
                  }

                  fileNameRef.element = baseName;
                  fileNameRef.element = new StringBuilder().append((String)fileNameRef.element).append("_Audio.mp3").toString();
                  File folder;
                  // The target folder is the downloadLocation preference when it is set. Otherwise
                  // it is a "Story Downloader" folder inside the public Downloads directory above
                  // API 29, or at the external storage root on older versions. The folder is
                  // created if absent.
                  if(Build.VERSION.SDK_INT > 29) {
                     String location = String.valueOf(fragment.appPrefs().prefs.getString("downloadLocation", ""));
                     if(location.length() > 0 && !location.equals("")) {
                        folder = new File(location);
                     } else {
                        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        folder = new File(downloads, "Story Downloader");
                     }

                     if(!folder.exists()) {
                        folder.mkdirs();
                     }
                  } else {
                     String location = String.valueOf(fragment.appPrefs().prefs.getString("downloadLocation", ""));
                     if(location.length() > 0 && !location.equals("")) {
                        folder = new File(location);
                     } else {
                        String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                        String separator = File.separator;
                        folder = new File(storagePath + separator + "Story Downloader");
                     }

                     if(!folder.exists()) {
                        folder.mkdirs();
                     }
                  }

                  Object element = fileNameRef.element;
                  Intrinsics.checkNotNullExpressionValue(element, "element");
                  String audioName = (String)element;
                  String folderPath = folder.getAbsolutePath();
                  Intrinsics.checkNotNullExpressionValue(folderPath, "getAbsolutePath(...)");
                  File audioFile = AppUtils.getDownloadFile(audioName, folderPath);
                  // The dialog is offered only when no audio file with this name exists yet. The
                  // name is held in an ObjectRef, so the lambda sees the final name built above.
                  if(!audioFile.exists()) {
                     Activity activity = fragment.requireActivity();
                     Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                     ActionLambda onChoice = new ActionLambda(fragment, audioFile, fileNameRef, 6);
                     BottomSheetDialog dialog = new BottomSheetDialog(activity);
                     View view = activity.getLayoutInflater().inflate(2131558490, null, false);
                     // missingId always holds the id of the child being checked. If any lookup
                     // returns null, control falls out of the nested checks, and the exception
                     // below names that id's resource.
                     int missingId = 2131361996;
                     View firstButton = (MaterialButton)ViewBindings.findChildViewById(view, 2131361996);
                     if(firstButton != null) {
                        missingId = 2131362010;
                        View secondButton = (MaterialButton)ViewBindings.findChildViewById(view, 2131362010);
                        if(secondButton != null) {
                           missingId = 2131362070;
                           if((AppCompatTextView)ViewBindings.findChildViewById(view, 2131362070) != null) {
                              missingId = 2131362396;
                              View closeImage = (AppCompatImageView)ViewBindings.findChildViewById(view, 2131362396);
                              if(closeImage != null) {
                                 missingId = 2131362540;
                                 if(ViewBindings.findChildViewById(view, 2131362540) != null) {
                                    missingId = 2131363315;
                                    if((AppCompatTextView)ViewBindings.findChildViewById(view, 2131363315) != null) {
                                       missingId = 2131363368;
                                       if(ViewBindings.findChildViewById(view, 2131363368) != null) {
                                          dialog.setContentView((ConstraintLayout)view);
                                          dialog.show();
                                          // The second button passes choice 0 and the first passes
                                          // choice 1 to the same lambda. The close image only
                                          // dismisses the dialog.
                                          secondButton.setOnClickListener(new BoolChoiceClickListener(onChoice, dialog, 0));
                                          firstButton.setOnClickListener(new BoolChoiceClickListener(onChoice, dialog, 1));
                                          closeImage.setOnClickListener(new DismissClickListener(dialog, 2));
                                          break audioBranch;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }

                     String resourceName = view.getResources().getResourceName(missingId);
                     throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                  }

                  // The audio file is already there
                  FragmentActivity toastActivity = fragment.requireActivity();
                  Intrinsics.checkNotNullExpressionValue(toastActivity, "requireActivity(...)");
                  String message = fragment.getString(2132017213);
                  Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                  AppUtils.showToast(toastActivity, message);
               }
            }
         }

         // Every code past the null/zero check ends here, unless the missing-view exception was
         // thrown.
         fragment.getViewModel().menuAction.g(0);
         return unit;
      }
      default: {
         // Also reached by the action 4 handlers that action 3 registers for batch items. A null
         // list is ignored.
         List list = (List)value;
         if(list != null) {
            FragmentActivity activity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            AppUtils.shareMultipleVideos(activity, list);
         }

         return unit;
      }
      }
   }
}
