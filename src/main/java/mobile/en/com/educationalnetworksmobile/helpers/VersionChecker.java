/*
 * Fetches this app's store details page on a background thread and returns the text of its first
 * softwareVersion element, or an empty string when anything fails.
 */
package mobile.en.com.educationalnetworksmobile.helpers;

import android.os.AsyncTask;

import org.jsoup.Jsoup;

import mobile.en.com.educationalnetworksmobile.BuildConfig;

public class VersionChecker extends AsyncTask<Void, Void, String> {
    @Override
    protected String doInBackground(Void... voids) {
        try {
            // The store.url system property replaces the host, which lets tests aim this at a
            // local server.
            return Jsoup.connect(System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id="
                    + BuildConfig.APPLICATION_ID).get().selectFirst("[itemprop=softwareVersion]").text();
        } catch (Exception e) {
            // This covers network errors, a 404, which makes Jsoup throw, and a missing element,
            // which makes selectFirst return null so text() throws.
            return "";
        }
    }
}
