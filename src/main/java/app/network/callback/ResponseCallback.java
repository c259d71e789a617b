/*
 * Retrofit callback for the splash request: a flagged reply's text is stored and opened as a page,
 * while an unflagged, empty or failed reply shows the start button.
 */
package app.network.callback;

import com.lanvaria.makijage.SplashActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResponseCallback implements Callback<SplashActivity.ServerResponse> {
    private final SplashActivity activity;

    public ResponseCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<SplashActivity.ServerResponse> call, Response<SplashActivity.ServerResponse> response) {
        SplashActivity.ServerResponse body = response.body();
        // This is checked apart from the flag, so any non-null body ends the first start, even an
        // unflagged one; a null body leaves the flag set, so the next start asks the server again.
        if (body != null) SplashActivity.isFirstStart = false;
        if (body != null && body.flag) {
            SplashActivity.savedResponse = body.text;
            activity.openWebPage(body.text, null);
        } else {
            SplashActivity.showStartButton(activity);
        }
    }

    @Override
    public void onFailure(Call<SplashActivity.ServerResponse> call, Throwable t) {
        SplashActivity.showStartButton(activity);
    }
}
