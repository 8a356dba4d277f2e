/*
 * Screen that offers an app update: tapping the button or the image opens this app's store
 * listing, and a skip link, hidden when the update is required, moves on to the main screen or to
 * the login flow.
 */
package com.welvonor.app.presentation.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.welvonor.app.R;
import com.welvonor.app.auth.LoginFactory;
import com.welvonor.app.common.activity.BaseActivity;
import com.welvonor.app.data.model.orm.Auth;
import com.welvonor.app.presentation.ui.activities.main.MainActivity;

public class UpdateActivity extends BaseActivity {

    /**
     * Flag value true if updating required
     */
    public static final String KEY_REQUIRED = "isRequired";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        View.OnClickListener onClickListener = v -> update();
        findViewById(R.id.update).setOnClickListener(onClickListener);
        findViewById(R.id.imageView).setOnClickListener(onClickListener);

        View skip = findViewById(R.id.skip);
        // A missing extra counts as false, so skip is shown unless the caller passes isRequired as
        // true.
        skip.setVisibility(getIntent().getBooleanExtra(KEY_REQUIRED, false) ? View.GONE : View.VISIBLE);
        skip.setOnClickListener(v -> skip());
    }

    private void update() {
        try {
            // Tries the store app's market scheme first and falls back to the web listing when no
            // app handles it; a failure of the fallback is not caught.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException ignored) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    private void skip() {
        Auth auth = getMDatabaseHelper().getAuth();
        if (auth != null && auth.isLogged()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            LoginFactory.openIntentLogin(this);
        }
        // Closes this screen after starting the next one, so back does not return to the update
        // prompt.
        finish();
    }

}
