package app.dispatch2;

import android.util.Log;

import androidx.lifecycle.H_2;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Answer of the search-suggestion request (HomeViewModel.fetchSuggestions). The body is the
 * suggest service's JSON array, [query, [suggestion, ...], ...]: its second element's strings are
 * added to suggestions, which is then posted to liveData for the search box of the query typed.
 */
public final class SuggestionListener implements Response.Listener<String> {
    public final ArrayList<String> suggestions;
    public final HomeViewModel viewModel;
    public final String query;
    public final H_2 liveData;

    public SuggestionListener(ArrayList<String> suggestions, HomeViewModel viewModel, String query, H_2 liveData) {
        this.suggestions = suggestions;
        this.viewModel = viewModel;
        this.query = query;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray body = new JSONArray(response);
            JSONArray items = body.optJSONArray(1);
            if (items != null) {
                for (int i = 0; i < items.length(); i++) {
                    String suggestion = items.optString(i, null);
                    if (suggestion != null && !suggestion.isEmpty()) {
                        this.suggestions.add(suggestion);
                    }
                }
            }
        } catch (JSONException e) {
            Log.w("SuggestionListener", "suggestions for " + this.query + ": " + e.getMessage());
        }
        this.liveData.g(this.suggestions);
    }
}
