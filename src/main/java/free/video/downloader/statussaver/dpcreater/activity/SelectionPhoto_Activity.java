package free.video.downloader.statussaver.dpcreater.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Photo picker of the DP editor: opens the system image picker and hands the chosen picture back
 * to the caller as the "imgUrl" extra (its content address) with RESULT_OK; closing the picker
 * returns RESULT_CANCELED.
 */
public class SelectionPhoto_Activity extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, "Select photo"), PICK_IMAGE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = data != null ? data.getData() : null;
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && picked != null) {
            setResult(RESULT_OK, new Intent().putExtra("imgUrl", picked.toString()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
