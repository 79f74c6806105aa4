/*
 * Handles clicks for many unrelated screens through one OnClickListener. The clickType given at
 * construction picks a branch, and the target is cast to the type that branch expects, so the pair
 * must match. Types 0 to 4 drive ClearAction popups, selection-state resets from a
 * SelectionAdapter header, and EngineSelector animators. Types 5 to 25 mostly run an activity's
 * back or close action, many after adding one to the shared SharedState.clickCount, while 12 to 16
 * act on an options sheet and Material components. Type 26 is a PIN pad's delete key, and every
 * other value, 27 or above or negative, is its digit key.
 */
package app.ui.dialogs;

import engine.EngineSelector;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import free.video.downloader.statussaver.pinlockview.PinPadAdapter;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputEditText;

import app.ads.SharedState;
import app.batch.ui.OptionsSheetFragment;
import app.binding.CreatorItemBinding;
import app.dispatch.SelectionStore;
import app.features.FeatureSupport;
import app.handlers.FirstItemClickHandler;
import app.keys.PinKeyHolder;
import app.pin.PinKeyHost;
import app.pin.PinListener;
import app.pin.PinLockState;
import app.selection.SelectionStoreRef;
import app.state.SelectionState;
import app.state.SelectionStateBuilder;
import app.ui.actions.DownloadsFragment;
import app.ui.actions.PinLockFragment;
import app.ui.actions.WhatsappStatusFragment;

import free.video.downloader.statussaver.activity.ActivityUserSuggestion;
import free.video.downloader.statussaver.activity.ActivityViewImage;
import free.video.downloader.statussaver.activity.ChangeDownloadLocationActivity;
import free.video.downloader.statussaver.activity.MainActivity;
import free.video.downloader.statussaver.activity.MediaActivity;
import free.video.downloader.statussaver.bio.activity.ActivityBio;
import free.video.downloader.statussaver.bio.activity.ActivityBioSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptionSubCategory;
import free.video.downloader.statussaver.captions.activity.ActivityCaptions;
import free.video.downloader.statussaver.zenvolio.activity.ActivityDpTabs;
import free.video.downloader.statussaver.zenvolio.activity.ActivityPreview;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTag;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagDetails;
import free.video.downloader.statussaver.hashtag.activity.ActivityHashTagSubCategory;
import free.video.downloader.statussaver.pinlockview.IndicatorDots;
import free.video.downloader.statussaver.pinlockview.PinLockView;

import java.util.List;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 26 have their own branches. Any other value reaches the default branch, which
     * expects a PinKeyHost target and an Integer tag on the clicked view.
     */
    public final int clickType;
    public final Object target;

    public ViewClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object targetReference = target;
        switch (clickType) {
            case 0:
                ClearAction clearAction = (ClearAction) targetReference;
                // Goes through setToggled with the negated flag rather than writing the field, so
                // whatever setToggled does on a change also runs.
                clearAction.setToggled(true ^ clearAction.toggled);
                return;
            case 1:
                ClearAction host = ((SelectionAdapter) targetReference).host;
                SelectionStoreRef selectionStoreRef = host.storeRef;
                if (selectionStoreRef != null) {
                    FeatureSupport featureSupport = (FeatureSupport) selectionStoreRef;
                    // The store reference must be both a FeatureSupport and a SelectionStore. When
                    // feature 29 is not supported, the click does nothing and the popup stays
                    // open.
                    if (featureSupport.supports(29)) {

                        // Lấy trạng thái chọn hiện tại
                        SelectionState currentState = ((SelectionStore) host.storeRef).getSelectionState();
                        SelectionStoreRef selectionStoreRef1 = host.storeRef;

                        // The builder is seeded with the current state, then type 1 is cleared and
                        // afterwards enabled. The built SelectionState replaces the store's state.
                        SelectionStateBuilder selectionStateBuilder = new SelectionStateBuilder(currentState);
                        selectionStateBuilder.clearType(1);

                        selectionStateBuilder.enableType(1);

                        // Xây dựng trạng thái mới và cập nhật vào store
                        SelectionState selectionState = new SelectionState(selectionStateBuilder);
                        ((SelectionStore) selectionStoreRef1).setSelectionState(selectionState);

                        // Same string resource as the mode-0 header label in SelectionAdapter,
                        // written into slot 1 of the host's labelHolder.labels before the popup
                        // closes.
                        String resourceString = host.getResources().getString(2132017392);

                        host.labelHolder.labels[1] = resourceString;

                        // Đóng popup
                        host.popupWindow.dismiss();
                    }
                }
                return;
            case 2:
                OptionViewHolder holder = (OptionViewHolder) targetReference;
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION, which is -1, for a
                // holder that is no longer bound. That value falls to the last branch, which only
                // closes the popup.
                int index = holder.getBindingAdapterPosition();
                ClearAction clearAction2 = holder.owner;
                View view2 = clearAction2.anchorView;
                // Rows 0 and 1 open the first or second popup adapter, anchored at the host's
                // anchorView. Any other row closes the popup.
                if (index == 0) {
                    clearAction2.showPopup(clearAction2.firstPopupAdapter, view2);
                    return;
                } else if (index == 1) {
                    clearAction2.showPopup(clearAction2.secondPopupAdapter, view2);
                    return;
                } else {
                    clearAction2.popupWindow.dismiss();
                    return;
                }
            case 3:
                ClearAction targetDialog = ((SelectionAdapter) targetReference).host;
                SelectionStoreRef storeRef = targetDialog.storeRef;
                if (storeRef != null) {
                    FeatureSupport otherFeatureSupport = (FeatureSupport) storeRef;
                    if (otherFeatureSupport.supports(29)) {

                        // Lấy trạng thái chọn hiện tại
                        SelectionState currentSelection = ((SelectionStore) targetDialog.storeRef).getSelectionState();
                        SelectionStoreRef selectionStoreRef2 = targetDialog.storeRef;

                        SelectionStateBuilder stateBuilder = new SelectionStateBuilder(currentSelection);
                        // This is the header action for non-zero adapter modes: type 3 is cleared,
                        // typeFlags is set to -3, values are emptied and strict is turned off
                        // before the state is stored. Unlike type 1, no label is written.
                        stateBuilder.clearType(3);
                        stateBuilder.typeFlags = -3;

                        stateBuilder.setValues(new String[0]);

                        stateBuilder.strict = false;

                        // Xây dựng trạng thái mới và cập nhật vào store
                        SelectionState selectionState2 = new SelectionState(stateBuilder);
                        ((SelectionStore) selectionStoreRef2).setSelectionState(selectionState2);

                        // Đóng popup
                        targetDialog.popupWindow.dismiss();
                    }
                }
                return;
            case 4:
                EngineSelector engineSelector = (EngineSelector) targetReference;
                // Cancelling first means the animator started below is not running against one
                // still in progress. A view with any other id only cancels.
                engineSelector.cancelAnimators();
                if (view.getId() == 2131362244) {
                    engineSelector.firstAnimator.start();
                    return;
                } else if (view.getId() == 2131362243) {
                    engineSelector.secondAnimator.start();
                    return;
                } else {
                    return;
                }
            case 5:
                int clickCount = ActivityUserSuggestion.DEFAULT_VALUE;
                // This branch and similar ones first add one to the process-wide static
                // SharedState.clickCount, so the count spans all these screens, and then hand the
                // action to the activity.
                SharedState.clickCount += 1;
                ((ActivityUserSuggestion) targetReference).openMainActivity();
                return;
            case 6:
                int clickCount2 = ActivityViewImage.DEFAULT_VALUE;
                SharedState.clickCount += 1;
                ((ActivityViewImage) targetReference).backPressedCallback$delegate.handleOnBackPressed();
                return;
            case 7:
                int defaultValue = ChangeDownloadLocationActivity.DEFAULT_VALUE;
                // Counts the click, then empties the binding's input field. inputView must be a
                // TextInputEditText for the cast to pass.
                SharedState.clickCount += 1;
                ((TextInputEditText) ((CreatorItemBinding) targetReference).inputView).setText("");
                return;
            case 8:
                MainActivity activity = (MainActivity) targetReference;
                com.google.android.play.core.appupdate.AppUpdateManager updateManager = activity.appUpdateManager;
                // Without an update manager the click is ignored.
                if (updateManager != null) {
                    // Installs a downloaded flexible update; the Play service restarts the app.
                    updateManager.completeUpdate();
                }
                return;
            case 9:
                MediaActivity activity2 = (MediaActivity) targetReference;
                // No click counting here; the activity's permissionLauncher object receives
                // handleOnBackPressed directly.
                activity2.permissionLauncher.handleOnBackPressed();
                return;
            case 10:
                int defaultValue3 = ActivityBio.defaultValue;
                SharedState.clickCount += 1;
                ((ActivityBio) targetReference).clickHandler.handleOnBackPressed();
                return;
            case 11:
                int defaultValue4 = ActivityBioSubCategory.defaultValue;
                SharedState.clickCount += 1;
                ((ActivityBioSubCategory) targetReference).clickHandler.handleOnBackPressed();
                return;
            case 12:
                OptionsSheetFragment sheetFragment = (OptionsSheetFragment) targetReference;

                // Lấy màn hình hiện tại (Activity)
                FragmentManager supportFragmentManager = null;
                // getActivity returns null once the sheet is detached. In that case no manager or
                // fragment is found, and the mainVisibility branch below is taken.
                FragmentActivity fragmentActivity = sheetFragment.getActivity();
                if (fragmentActivity != null) {
                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    supportFragmentManager = fragmentManager;
                }

                // Tìm fragment tên "loadSearch" hiện đang mở ở Activity
                Fragment foundFragment = null;
                if (supportFragmentManager != null) {
                    foundFragment = supportFragmentManager.findFragmentByTag("loadSearch");
                }

                // Nếu tìm thấy fragment có tên "loadSearch"
                DownloadsFragment downloadsFragment = null;
                // instanceof is false for null, so a missing tag and a fragment of another type
                // both set mainVisibility instead of searchVisibility.
                if (foundFragment instanceof DownloadsFragment) {
                    downloadsFragment = (DownloadsFragment) foundFragment;
                }
                if (downloadsFragment != null) {
                    // It is set before dismiss() so the setting is in place when
                    // the sheet closes.
                    sheetFragment.getSettings().searchVisibility.set(8);
                } else {
                    sheetFragment.getSettings().mainVisibility.set(8);
                }

                // Ẩn sheetFragment
                sheetFragment.dismiss();
                return;
            case 13:
                com.google.android.material.datepicker.v_2 datePicker = (com.google.android.material.datepicker.v_2) targetReference;
                datePicker.T.setEnabled(datePicker.p().isSelectionComplete());
                datePicker.R.toggle();
                datePicker.G = datePicker.G == 1 ? 0 : 1;
                datePicker.t(datePicker.R);
                datePicker.s();
                return;
            case 14:
                com.google.android.material.textfield.c_2 clearTextDelegate = (com.google.android.material.textfield.c_2) targetReference;
                EditText editText = clearTextDelegate.i;
                // Nothing happens when there is no EditText. A null Editable skips only the
                // clearing, and q() still runs.
                if (editText != null) {
                    Editable editableText = editText.getText();
                    if (editableText != null) {
                        editableText.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 15:
                com.google.android.material.textfield.h_2 endIconDelegate = (com.google.android.material.textfield.h_2) targetReference;
                endIconDelegate.u();
                return;
            case 16:
                com.google.android.material.textfield.r_2 passwordToggleDelegate = (com.google.android.material.textfield.r_2) targetReference;
                TextView textView = passwordToggleDelegate.f;
                if (textView != null) {
                    // getSelectionEnd is -1 when there is no selection. The cursor position is
                    // saved because swapping the transformation method can move it, and it is
                    // restored only when it was valid.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView editText2 = passwordToggleDelegate.f;
                    // A PasswordTransformationMethod in place means the text is masked, so
                    // removing it shows the text. Any other method, or none, is replaced by the
                    // masking one.
                    if (editText2 != null && (editText2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.f.setSelection(selectionEnd);
                    }
                    passwordToggleDelegate.q();
                    return;
                }
                return;
            case 17:
                int defaultIndex17 = ActivityCaptionSubCategory.DEFAULT_INDEX;
                SharedState.clickCount += 1;
                ((ActivityCaptionSubCategory) targetReference).retryRunnable.handleOnBackPressed();
                return;
            case 18:
                List captionList = ActivityCaptions.captionList;
                SharedState.clickCount += 1;
                ((ActivityCaptions) targetReference).actionRunnable.handleOnBackPressed();
                return;
            case 19:
                int defaultFlag = ActivityDpTabs.DEFAULT_FLAG;
                SharedState.clickCount += 1;
                ((ActivityDpTabs) targetReference).backCallback.handleOnBackPressed();
                return;
            case 20:
                String imageUrl = ActivityPreview.imageUrl;
                // Cases 20 and 23 to 25 go through the activity's OnBackPressedDispatcher, so the
                // registered callbacks decide what back does. Cases 6, 10, 11 and 17 to 19 instead
                // call handleOnBackPressed on a field of the activity.
                SharedState.clickCount += 1;
                ((ActivityPreview) targetReference).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 21:
                app.ui.actions.DownloadService fragment = (app.ui.actions.DownloadService) targetReference;
                // Cases 21 and 22 only delegate to the fragment, without counting the click.
                fragment.handleBack();
                return;
            case 22:
                WhatsappStatusFragment statusFragment = (WhatsappStatusFragment) targetReference;
                statusFragment.openFallbackFragment();
                return;
            case 23:
                int initialValue1 = ActivityHashTag.INITIAL_VALUE;
                SharedState.clickCount += 1;
                ((ActivityHashTag) targetReference).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 24:
                int initialValue = ActivityHashTagDetails.INITIAL_VALUE;
                SharedState.clickCount += 1;
                ((ActivityHashTagDetails) targetReference).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 25:
                int initialValue2 = ActivityHashTagSubCategory.INITIAL_VALUE;
                SharedState.clickCount += 1;
                ((ActivityHashTagSubCategory) targetReference).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 26:
                // Delete key of the PIN pad: nothing happens unless the pad adapter has a delete
                // listener, and that listener's target must be the PinLockView.
                FirstItemClickHandler holder3 = ((PinLockState) targetReference).padAdapter.deleteListener;

                if (holder3 != null) {
                    PinLockView pinLockView2 = (PinLockView) holder3.target;

                    if (pinLockView2.pin.length() > 0) {
                        // Drops the last digit, e.g. "123" becomes "12" and the dots show 2.
                        String shorterPin = pinLockView2.pin.substring(0, pinLockView2.pin.length() - 1);
                        pinLockView2.pin = shorterPin;
                        IndicatorDots indicatorDots3 = pinLockView2.indicatorDots;
                        if (indicatorDots3 != null) {
                            indicatorDots3.updateDots(shorterPin.length());
                        }
                        // Reaching an empty pin publishes enteredLength 0 and rebinds the cell at
                        // DELETE_POSITION. The digit branch does the same when the length reaches
                        // 1.
                        if (pinLockView2.pin.length() == 0) {
                            pinLockView2.pinAdapter.enteredLength = pinLockView2.pin.length();
                            PinPadAdapter adapter2 = pinLockView2.pinAdapter;
                            adapter2.notifyItemChanged(PinPadAdapter.DELETE_POSITION);
                        }
                        if (pinLockView2.pinListener != null) {
                            // Emptying the pin resets the fragment's pinChangeCount to 0;
                            // otherwise the count goes up by one. For example, "12" to "1" adds
                            // one, and "1" to "" resets it.
                            if (pinLockView2.pin.length() == 0) {
                                PinLockFragment pinLockFragment3 = (PinLockFragment) pinLockView2.pinListener;
                                int resetValue = 0;
                                pinLockFragment3.pinChangeCount = resetValue;
                                pinLockView2.pin = "";
                                return;
                            } else {
                                PinListener pinListener = pinLockView2.pinListener;
                                PinLockFragment pinLockFragment4 = (PinLockFragment) pinListener;
                                int settingsCount = pinLockFragment4.pinChangeCount;
                                pinLockFragment4.pinChangeCount = settingsCount + 1;
                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        // Delete on an already empty pin changes no digits and only resets the
                        // count.
                        PinListener pinListener2 = pinLockView2.pinListener;
                        if (pinListener2 != null) {
                            ((PinLockFragment) pinListener2).pinChangeCount = 0;
                            return;
                        }
                        return;
                    }
                }
                return;
            default:
                // Digit key: the view's tag must be an Integer. A null tag throws on intValue, and
                // a tag of another type throws on the cast.
                PinKeyHolder holder2 = ((PinKeyHost) targetReference).padAdapter.numberListener;
                if (holder2 != null) {
                    int digit = ((Integer) view.getTag()).intValue();
                    PinLockView pinLockView = (PinLockView) holder2.target;

                    // Appends while the pin is shorter than getPinLength(). With length 4, "12"
                    // plus a press of 3 gives "123", because concatenating an int adds its decimal
                    // text.
                    if (pinLockView.pin.length() < pinLockView.getPinLength()) {
                        pinLockView.pin += digit;
                        IndicatorDots indicatorDots = pinLockView.indicatorDots;
                        if (indicatorDots != null) {
                            indicatorDots.updateDots(pinLockView.pin.length());
                        }
                        // The first digit rebinds the DELETE_POSITION cell with the new
                        // enteredLength, matching the delete branch at length 0.
                        if (pinLockView.pin.length() == 1) {
                            pinLockView.pinAdapter.enteredLength = pinLockView.pin.length();
                            PinPadAdapter adapter = pinLockView.pinAdapter;
                            adapter.notifyItemChanged(PinPadAdapter.DELETE_POSITION);
                        }
                        if (pinLockView.pinListener != null) {
                            // Reaching pinLength hands the full pin to onPinComplete; any shorter
                            // length only increases pinChangeCount.
                            if (pinLockView.pin.length() == pinLockView.pinLength) {
                                PinListener listener = pinLockView.pinListener;
                                String newPin = pinLockView.pin;
                                ((PinLockFragment) listener).onPinComplete(newPin);

                                return;
                            } else {
                                PinListener listener2 = pinLockView.pinListener;
                                PinLockFragment pinLockFragment2 = (PinLockFragment) listener2;
                                int settings = pinLockFragment2.pinChangeCount;
                                pinLockFragment2.pinChangeCount = settings + 1;

                                return;
                            }
                        } else {
                            return;
                        }
                    } else {
                        // A full pin with keepFullPin off restarts entry: resetPin runs, the
                        // pressed digit is appended to whatever pin it leaves, the dots are
                        // redrawn and the count goes up by one.
                        if (!pinLockView.keepFullPin) {
                            pinLockView.resetPin();
                            pinLockView.pin += digit;
                            IndicatorDots indicatorDots2 = pinLockView.indicatorDots;
                            if (indicatorDots2 != null) {
                                indicatorDots2.updateDots(pinLockView.pin.length());
                            }
                            PinListener listener = pinLockView.pinListener;
                            if (listener != null) {
                                PinLockFragment pinLockFragment = (PinLockFragment) listener;
                                int settings = pinLockFragment.pinChangeCount;
                                pinLockFragment.pinChangeCount = settings + 1;

                                return;
                            }
                            return;
                        }
                        // With keepFullPin on, the digit is dropped, and onPinComplete is called
                        // again with the unchanged full pin.
                        PinListener listener3 = pinLockView.pinListener;
                        if (listener3 != null) {
                            String pin = pinLockView.pin;
                            ((PinLockFragment) listener3).onPinComplete(pin);

                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
