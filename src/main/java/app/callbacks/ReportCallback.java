package app.callbacks;

import android.widget.Toast;

import app.ui.actions.UrlInputFragment;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to a problem report (ClickHandler kind 22, kind 4 here): the user is told whether the
 * report was sent, and a sent report closes the report screen.
 */
public final class ReportCallback implements Callback<ResponseBody> {
    public final UrlInputFragment fragment;
    public final int kind;

    public ReportCallback(UrlInputFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!fragment.isAdded()) {
            return;
        }
        if (response.isSuccessful()) {
            Toast.makeText(fragment.requireContext(), "Thanks, your report was sent", Toast.LENGTH_SHORT).show();
            fragment.closeScreen();
        } else {
            Toast.makeText(fragment.requireContext(), "The report could not be sent (" + response.code() + ")", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), "The report could not be sent", Toast.LENGTH_SHORT).show();
        }
    }
}
