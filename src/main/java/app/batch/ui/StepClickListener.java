/*
 * Handles every tap in ProgressSheet with one listener class; the action index fixed at
 * construction picks the branch in onClick. Actions 0 to 4 store steps 1 to 5 in the sheet's step
 * field and redraw the sheet. They enable the button, set its label and a message, swap the large
 * image, and fill the small images up to the tapped one. Action 5 is the button: it reads the
 * stored step and either shows a toast, updates the view model and dismisses, or dismisses and
 * opens a store page. Any other action dismisses the sheet.
 */
package app.batch.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding.RadioDialogBinding;
import kotlin.Lazy;
import app.ads.StoriesStore;
import app.dispatch2.HomeViewModel;

import com.google.android.material.button.MaterialButton;

public final class StepClickListener implements View.OnClickListener {
    // Selects which view this listener was attached to
    public final int action;
    /**
     * The sheet whose fields this listener reads and writes. Several listeners share one sheet, so
     * each tap overwrites the step stored by an earlier one, and the last tap before the button
     * wins.
     */
    public final ProgressSheet sheet;

    public StepClickListener(ProgressSheet progressSheet, int i) {
        this.action = i;
        this.sheet = progressSheet;
    }

    @Override
    public final void onClick(View view) {
        // ProgressSheet attaches actions 0 to 6. Actions 0 to 5 have their own branches, and 6
        // takes the default branch.
        switch (this.action) {
            case 0:
                {
                    ProgressSheet sheet = this.sheet;
                    // Step 1 means the first image was picked. Each branch for actions 0 to 4
                    // stores a step one higher than its action index.
                    sheet.step = 1;
                    // Each change re-reads sheet.binding and is skipped if it is null. A click
                    // arriving without a binding therefore changes only step.
                    RadioDialogBinding binding1 = sheet.binding;
                    // The button stays enabled from here on, because no branch in this class
                    // disables it again.
                    if (binding1 != null) {
                        ((MaterialButton) binding1.downloadSetting).setEnabled(true);
                    }
                    RadioDialogBinding binding2 = sheet.binding;
                    if (binding2 != null) {
                        ((MaterialButton) binding2.downloadSetting).setAlpha(1.0f);
                    }
                    RadioDialogBinding binding3 = sheet.binding;
                    // Cases 0 to 2 show the same message and button label. Case 3 changes the
                    // message, and cases 3 and 4 share a second button label. The label switch
                    // falls exactly where the button's branch switches from the view model to the
                    // store page.
                    if (binding3 != null) {
                        ((AppCompatTextView) binding3.layoutChoice).setText(sheet.getString(2132017684));
                    }
                    RadioDialogBinding binding4 = sheet.binding;
                    if (binding4 != null) {
                        ((MaterialButton) binding4.downloadSetting).setText(sheet.getString(2132017420));
                    }
                    RadioDialogBinding binding5 = sheet.binding;
                    // The large image shows a different drawable for each step, one resource per
                    // case from 0 to 4.
                    if (binding5 != null) {
                        ((AppCompatImageView) binding5.saveSetting).setImageResource(2131231329);
                    }
                    RadioDialogBinding binding6 = sheet.binding;
                    // Fill pattern for step 1: only volumeSetting gets the first drawable, and
                    // speed, quality, bitrate and themeChoice get the second. Each later case
                    // moves this boundary one image further.
                    if (binding6 != null) {
                        ((AppCompatImageView) binding6.volumeSetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding7 = sheet.binding;
                    if (binding7 != null) {
                        ((AppCompatImageView) binding7.speedSetting).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding8 = sheet.binding;
                    if (binding8 != null) {
                        ((AppCompatImageView) binding8.qualitySetting).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding9 = sheet.binding;
                    if (binding9 != null) {
                        ((AppCompatImageView) binding9.bitrateSetting).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding10 = sheet.binding;
                    if (binding10 != null) {
                        ((AppCompatImageView) binding10.themeChoice).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding11 = sheet.binding;
                    // startAnimation replaces any animation already on themeChoice. If an earlier
                    // pick of the fifth image cancelled the pulse, picking a lower image starts it
                    // again.
                    if (binding11 != null) {
                        ((AppCompatImageView) binding11.themeChoice).startAnimation(ProgressSheet.createPulseAnimation());
                    }
                    return;
                }
            case 1:
                {
                    ProgressSheet sheet = this.sheet;
                    // Step 2: volumeSetting and speedSetting take the first drawable, so two of
                    // the five images are filled.
                    sheet.step = 2;
                    RadioDialogBinding binding1 = sheet.binding;
                    if (binding1 != null) {
                        ((MaterialButton) binding1.downloadSetting).setEnabled(true);
                    }
                    RadioDialogBinding binding2 = sheet.binding;
                    if (binding2 != null) {
                        ((MaterialButton) binding2.downloadSetting).setAlpha(1.0f);
                    }
                    RadioDialogBinding binding3 = sheet.binding;
                    if (binding3 != null) {
                        ((AppCompatTextView) binding3.layoutChoice).setText(sheet.getString(2132017684));
                    }
                    RadioDialogBinding binding4 = sheet.binding;
                    if (binding4 != null) {
                        ((MaterialButton) binding4.downloadSetting).setText(sheet.getString(2132017420));
                    }
                    RadioDialogBinding binding5 = sheet.binding;
                    if (binding5 != null) {
                        ((AppCompatImageView) binding5.saveSetting).setImageResource(2131231330);
                    }
                    RadioDialogBinding binding6 = sheet.binding;
                    if (binding6 != null) {
                        ((AppCompatImageView) binding6.volumeSetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding7 = sheet.binding;
                    if (binding7 != null) {
                        ((AppCompatImageView) binding7.speedSetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding8 = sheet.binding;
                    if (binding8 != null) {
                        ((AppCompatImageView) binding8.qualitySetting).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding9 = sheet.binding;
                    if (binding9 != null) {
                        ((AppCompatImageView) binding9.bitrateSetting).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding10 = sheet.binding;
                    if (binding10 != null) {
                        ((AppCompatImageView) binding10.themeChoice).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding11 = sheet.binding;
                    if (binding11 != null) {
                        ((AppCompatImageView) binding11.themeChoice).startAnimation(ProgressSheet.createPulseAnimation());
                    }
                    return;
                }
            case 2:
                {
                    ProgressSheet sheet = this.sheet;
                    // Step 3: three images are filled, qualitySetting included. The button still
                    // takes the view-model branch, which covers steps up to 3.
                    sheet.step = 3;
                    RadioDialogBinding binding1 = sheet.binding;
                    if (binding1 != null) {
                        ((MaterialButton) binding1.downloadSetting).setEnabled(true);
                    }
                    RadioDialogBinding binding2 = sheet.binding;
                    if (binding2 != null) {
                        ((MaterialButton) binding2.downloadSetting).setAlpha(1.0f);
                    }
                    RadioDialogBinding binding3 = sheet.binding;
                    if (binding3 != null) {
                        ((AppCompatTextView) binding3.layoutChoice).setText(sheet.getString(2132017684));
                    }
                    RadioDialogBinding binding4 = sheet.binding;
                    if (binding4 != null) {
                        ((MaterialButton) binding4.downloadSetting).setText(sheet.getString(2132017420));
                    }
                    RadioDialogBinding binding5 = sheet.binding;
                    if (binding5 != null) {
                        ((AppCompatImageView) binding5.saveSetting).setImageResource(2131231331);
                    }
                    RadioDialogBinding binding6 = sheet.binding;
                    if (binding6 != null) {
                        ((AppCompatImageView) binding6.volumeSetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding7 = sheet.binding;
                    if (binding7 != null) {
                        ((AppCompatImageView) binding7.speedSetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding8 = sheet.binding;
                    if (binding8 != null) {
                        ((AppCompatImageView) binding8.qualitySetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding9 = sheet.binding;
                    if (binding9 != null) {
                        ((AppCompatImageView) binding9.bitrateSetting).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding10 = sheet.binding;
                    if (binding10 != null) {
                        ((AppCompatImageView) binding10.themeChoice).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding11 = sheet.binding;
                    if (binding11 != null) {
                        ((AppCompatImageView) binding11.themeChoice).startAnimation(ProgressSheet.createPulseAnimation());
                    }
                    return;
                }
            case 3:
                {
                    ProgressSheet sheet = this.sheet;
                    // Step 4: four images are filled, and the message and button label change. A
                    // button tap now takes the store branch, because the step exceeds 3.
                    sheet.step = 4;
                    RadioDialogBinding binding1 = sheet.binding;
                    if (binding1 != null) {
                        ((MaterialButton) binding1.downloadSetting).setEnabled(true);
                    }
                    RadioDialogBinding binding2 = sheet.binding;
                    if (binding2 != null) {
                        ((MaterialButton) binding2.downloadSetting).setAlpha(1.0f);
                    }
                    RadioDialogBinding binding3 = sheet.binding;
                    if (binding3 != null) {
                        ((AppCompatTextView) binding3.layoutChoice).setText(sheet.getString(2132017450));
                    }
                    RadioDialogBinding binding4 = sheet.binding;
                    if (binding4 != null) {
                        ((MaterialButton) binding4.downloadSetting).setText(sheet.getString(2132017741));
                    }
                    RadioDialogBinding binding5 = sheet.binding;
                    if (binding5 != null) {
                        ((AppCompatImageView) binding5.saveSetting).setImageResource(2131231332);
                    }
                    RadioDialogBinding binding6 = sheet.binding;
                    if (binding6 != null) {
                        ((AppCompatImageView) binding6.volumeSetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding7 = sheet.binding;
                    if (binding7 != null) {
                        ((AppCompatImageView) binding7.speedSetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding8 = sheet.binding;
                    if (binding8 != null) {
                        ((AppCompatImageView) binding8.qualitySetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding9 = sheet.binding;
                    if (binding9 != null) {
                        ((AppCompatImageView) binding9.bitrateSetting).setImageResource(2131231213);
                    }
                    RadioDialogBinding binding10 = sheet.binding;
                    if (binding10 != null) {
                        ((AppCompatImageView) binding10.themeChoice).setImageResource(2131231214);
                    }
                    RadioDialogBinding binding11 = sheet.binding;
                    if (binding11 != null) {
                        ((AppCompatImageView) binding11.themeChoice).startAnimation(ProgressSheet.createPulseAnimation());
                    }
                    return;
                }
            case 4:
                {
                    ProgressSheet sheet = this.sheet;
                    // Step 5, the highest pick: all five small images get the first drawable, and
                    // the pulse on themeChoice is stopped instead of restarted.
                    sheet.step = 5;
                    RadioDialogBinding binding1 = sheet.binding;
                    if (binding1 != null) {
                        View button = (MaterialButton) binding1.downloadSetting;
                        if (button != null) {
                            button.setEnabled(true);
                        }
                    }
                    RadioDialogBinding binding2 = sheet.binding;
                    if (binding2 != null) {
                        View button = (MaterialButton) binding2.downloadSetting;
                        if (button != null) {
                            button.setAlpha(1.0f);
                        }
                    }
                    RadioDialogBinding binding3 = sheet.binding;
                    if (binding3 != null) {
                        TextView message = (AppCompatTextView) binding3.layoutChoice;
                        if (message != null) {
                            message.setText(sheet.getString(2132017806));
                        }
                    }
                    RadioDialogBinding binding4 = sheet.binding;
                    if (binding4 != null) {
                        TextView button = (MaterialButton) binding4.downloadSetting;
                        if (button != null) {
                            button.setText(sheet.getString(2132017741));
                        }
                    }
                    RadioDialogBinding binding5 = sheet.binding;
                    if (binding5 != null) {
                        AppCompatImageView image = (AppCompatImageView) binding5.saveSetting;
                        if (image != null) {
                            image.setImageResource(2131231333);
                        }
                    }
                    RadioDialogBinding binding6 = sheet.binding;
                    if (binding6 != null) {
                        View image = (AppCompatImageView) binding6.themeChoice;
                        if (image != null) {
                            // getAnimation returns null if no animation was started, and the
                            // cancel is then skipped. Otherwise cancel stops the running pulse.
                            Animation animation = image.getAnimation();
                            if (animation != null) {
                                animation.cancel();
                            }
                        }
                    }
                    RadioDialogBinding binding7 = sheet.binding;
                    if (binding7 != null) {
                        AppCompatImageView image = (AppCompatImageView) binding7.volumeSetting;
                        if (image != null) {
                            image.setImageResource(2131231213);
                        }
                    }
                    RadioDialogBinding binding8 = sheet.binding;
                    if (binding8 != null) {
                        AppCompatImageView image = (AppCompatImageView) binding8.speedSetting;
                        if (image != null) {
                            image.setImageResource(2131231213);
                        }
                    }
                    RadioDialogBinding binding9 = sheet.binding;
                    if (binding9 != null) {
                        AppCompatImageView image = (AppCompatImageView) binding9.qualitySetting;
                        if (image != null) {
                            image.setImageResource(2131231213);
                        }
                    }
                    RadioDialogBinding binding10 = sheet.binding;
                    if (binding10 != null) {
                        AppCompatImageView image = (AppCompatImageView) binding10.bitrateSetting;
                        if (image != null) {
                            image.setImageResource(2131231213);
                        }
                    }
                    RadioDialogBinding binding11 = sheet.binding;
                    if (binding11 != null) {
                        AppCompatImageView image = (AppCompatImageView) binding11.themeChoice;
                        if (image != null) {
                            image.setImageResource(2131231213);
                        }
                    }
                    return;
                }
            case 5:
                {
                    ProgressSheet sheet = this.sheet;
                    // Worked example: tapping the second image and then the button gives step 2,
                    // so the view-model branch runs. Tapping the fourth image instead gives step
                    // 4, so the store page opens.
                    int i = sheet.step;
                    // Step 0 means no image was picked in this sheet: a short toast appears and
                    // the sheet stays open.
                    if (i == 0) {
                        Toast.makeText(sheet.getContext(), sheet.getString(2132017774), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Steps 1 to 3: setting the live data to TRUE notifies its active observers,
                    // then the sheet closes. getValue builds the view model here if nothing used
                    // it before.
                    if (i <= 3) {
                        ((HomeViewModel) ((Lazy) sheet.viewModel).getValue()).saveLiveData.setValue(Boolean.TRUE);
                        sheet.dismiss();
                        return;
                    }
                    // Steps 4 and 5: the sheet is dismissed first, then an ACTION_VIEW intent
                    // opens the store listing for this app's own package name.
                    sheet.dismiss();
                    sheet.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + sheet.requireContext().getPackageName())));
                    // prefs is a static field that may be null, in which case nothing is written.
                    // Otherwise the boolean flag is written as false, and apply saves it
                    // asynchronously.
                    SharedPreferences sharedPreferences = StoriesStore.prefs;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        SharedPreferences.Editor editorWithFlag = editor != null ? editor.putBoolean("isAppRatedInstaDownload", false) : null;
                        if (editorWithFlag != null) {
                            editorWithFlag.apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
            default:
                // Reached for action 6 (notifySetting) and any other value; the sheet closes and
                // nothing else changes.
                this.sheet.dismiss();
                return;
        }
    }
}
