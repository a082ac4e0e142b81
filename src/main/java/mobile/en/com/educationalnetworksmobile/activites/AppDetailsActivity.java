/*
 * Shows the app version, Android release and device model on a details screen. It then runs a
 * VersionChecker and, when the result differs from the build's version name, shows an update
 * button that opens the store listing. The label and the comparison both read
 * BuildConfig.VERSION_NAME, but only the part before the first hyphen is displayed.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import mobile.en.com.educationalnetworksmobile.BuildConfig;
import mobile.en.com.educationalnetworksmobile.R;
import mobile.en.com.educationalnetworksmobile.helpers.VersionChecker;

public class AppDetailsActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView mtext_app_version, mtext_os_version, mtext_manufacturer;
    Button button_update;
    TextView mtext_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow calls onBackPressed rather than going to a parent activity.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        mtext_app_version = findViewById(R.id.text_app_version);
        mtext_os_version = findViewById(R.id.text_os_version);
        mtext_manufacturer = findViewById(R.id.text_manufacturer);
        button_update = findViewById(R.id.button_update);
        mtext_message = findViewById(R.id.text_message);

        mtext_os_version.setText(Build.VERSION.RELEASE);
        // Example: "3.0.8.281221-canogahs" splits on "-" and displays "3.0.8.281221".
        mtext_app_version.setText((BuildConfig.VERSION_NAME).split("-")[0]);
        mtext_manufacturer.setText(Build.MODEL);

        final String appPackageName = getPackageName();
        new VersionChecker() {
            @Override
            protected void onPostExecute(String newVersion) {
                // The match ignores case and strips only "-debug", so for this build newVersion
                // must equal the whole "3.0.8.281221-canogahs" to hide the button.
                if (!newVersion.equalsIgnoreCase(BuildConfig.VERSION_NAME.replace("-debug", ""))) {
                    // Update available
                    button_update.setVisibility(View.VISIBLE);
                    mtext_message.setVisibility(View.VISIBLE);
                    button_update.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        }
                    });
                } else{
                    // No update
                    button_update.setVisibility(View.GONE);
                    mtext_message.setVisibility(View.GONE);
                }
            }
        }.execute();

    }
}
