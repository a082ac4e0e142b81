/*
 * Robolectric tests of AppDetailsActivity against a local StoreStub HTTP server. Each test starts
 * a stub on a new port, points store.url at it, and runs async tasks inline. It then checks the
 * version texts, whether the update button and message show, and which intent the button starts.
 */
package mobile.en.com.educationalnetworksmobile.activites;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.TextView;
import mobile.en.com.educationalnetworksmobile.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.StoreStub;

@RunWith(RobolectricTestRunner.class)
public class AppDetailsActivityTest {
    static final String ID = "mobile.en.com.educationalnetworksmobile.canogahs";

    /**
     * Every call needs a port not used before, because the stub servers are never stopped and
     * binding a taken port throws.
     */
    static AppDetailsActivity open(String... store) throws Exception {
        StoreStub.main(store);
        System.setProperty("store.url", "http://localhost:" + store[0]);
        // Runs AsyncTasks on the calling thread, so setupActivity returns only after the store's
        // answer has been applied.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.setupActivity(AppDetailsActivity.class);
    }

    @Test
    public void showsDetailsAndGoesBack() throws Exception {
        AppDetailsActivity activity = open("18081");
        assertEquals("3.0.8.281221", activity.<TextView>findViewById(R.id.text_app_version).getText());
        assertEquals(Build.VERSION.RELEASE, activity.<TextView>findViewById(R.id.text_os_version).getText());
        assertEquals(Build.MODEL, activity.<TextView>findViewById(R.id.text_manufacturer).getText());
        activity.<ViewGroup>findViewById(R.id.toolbar).getChildAt(1).performClick(); // up
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateShowsWhenVersionsDiffer() throws Exception {
        // The listing with the -canogahs suffix must still count as matching the installed
        // 3.0.8.281221, so the update UI stays hidden.
        AppDetailsActivity newer = open("18083", ID + "=3.0.9"), same = open("18082", ID + "=3.0.8.281221-canogahs");
        assertFalse(same.button_update.isShown() || same.mtext_message.isShown());
        assertTrue(newer.button_update.isShown() && newer.mtext_message.isShown());
        assertEquals(0, Robolectric.buildActivity(AppDetailsActivity.class).create().get().button_update.getVisibility()); // VISIBLE until the store answers
    }

    @Test
    public void updateButtonOpensTheStore() throws Exception {
        // The stub answers 404 with an empty body, so VersionChecker yields an empty string.
        AppDetailsActivity activity = open("18085"); // unlisted: "" differs
        activity.button_update.performClick();
        assertEquals("market://details?id=" + ID, shadowOf(activity).getNextStartedActivity().getDataString());
        // From here on, starting an intent that has no registered ResolveInfo throws, so the
        // activity must fall back to the https URL registered below.
        shadowOf(activity.getApplication()).checkActivities(true); // market: fails
        Intent web = Intent.parseUri("https://play.google.com/store/apps/details?id=" + ID, 0);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        activity.button_update.performClick();
        assertTrue(web.filterEquals(shadowOf(activity).getNextStartedActivity()));
    }
}
