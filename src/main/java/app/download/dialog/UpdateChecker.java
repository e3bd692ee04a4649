/*
 * Checks for a newer app version in the background and stores the result through UpdateState. The
 * constructor reads the installed versionName. doInBackground then fetches a page with Jsoup and
 * takes the own text of the first element matching a selector, or null on any failure.
 * onPostExecute runs on the main thread and records whether a version was fetched. It then
 * compares the fetched version with the installed one part by part and marks an update as
 * available only when the fetched one is strictly greater.
 */
package app.download.dialog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import app.main.core.data.prefs.UpdateState;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

import strings.protection.runtime.support.cipher.text.StringDecoder;

public class UpdateChecker extends AsyncTask<Void, String, String> {

    /**
     * Kept for the UpdateState calls in onPostExecute, so it must still be usable when the task
     * finishes.
     */
    public Context context;
    /**
     * Stays "" if the package lookup fails. "".split then gives one empty part, parseInt throws,
     * and the fallback reports no update.
     */
    public String installedVersion = "";

    public UpdateChecker(Context context) {
        this.context = context;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.installedVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String doInBackground(Void... voids) {
        // Stays null if the request, the parsing or the element lookup throws. onPostExecute
        // treats null the same as an empty result.
        String newVersion = null;
        try {
            // By use, slot 1 is the URL, slot 2 the user agent and slot 3 the referrer; Jsoup's
            // timeout is in milliseconds.
            Document document = Jsoup.connect(decodedStrings[1])
                    .timeout(3000)
                    .userAgent(decodedStrings[2])
                    .referrer(decodedStrings[3])
                    .get();
            Elements element = document.select(decodedStrings[4]);
            // first() returns null when nothing matches slot 4's selector, so ownText throws and
            // the catch below leaves null. ownText skips text in child elements.
            newVersion = element.first().ownText();
        } catch (Exception e) {
        }
        return newVersion;
    }

    @Override
    public void onPostExecute(String newVersion) {
        super.onPostExecute(newVersion);
        // A null or empty result clears both stored flags. Any other result marks the version as
        // fetched, even if it then fails the format check.
        if (!(newVersion == null || newVersion.isEmpty())) {
            UpdateState.setVersionFetched(true, context);
            // String.matches must match the whole string. A result that matches none of the three
            // patterns stores no update and skips the comparison.
            if (newVersion.matches(decodedStrings[5]) || newVersion.matches(decodedStrings[6]) || newVersion.matches(decodedStrings[7])) {
                // Compared part by part, split where the slot-0 pattern matches, so 1.10 is newer
                // than 1.9. A part that one version lacks counts as 0.
                String[] newParts = newVersion.split(decodedStrings[0]);
                String[] currentParts = installedVersion.split(decodedStrings[0]);

                // Both values fall back to 1 if a parse fails, including digit strings too long
                // for int. Equal values then report no update.
                int newVersionInt = 0;
                int currentVersionInt = 0;
                try {
                    // Stops at the first part that differs. New "2.1.0" against installed "2.0.5":
                    // part 0 gives 2 and 2, part 1 gives 1 and 0, so the loop exits and 1 > 0
                    // reports an update.
                    for (int i = 0; newVersionInt == currentVersionInt && i < Math.max(newParts.length, currentParts.length); i++) {
                        newVersionInt = i < newParts.length ? Integer.parseInt(newParts[i]) : 0;
                        currentVersionInt = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
                    }
                } catch (NumberFormatException numberFormatException) {
                    newVersionInt = 1;
                    currentVersionInt = 1;
                }
                // Equal versions and older fetched versions both store false, so the stored flag
                // is always overwritten on this path.
                if (newVersionInt > currentVersionInt) {
                    UpdateState.setUpdateAvailable(true, context);
                } else {
                    UpdateState.setUpdateAvailable(false, context);
                }
            } else {
                UpdateState.setUpdateAvailable(false, context);
            }
        } else {
            UpdateState.setUpdateAvailable(false, context);
            UpdateState.setVersionFetched(false, context);
        }
    }

    /**
     * By use: slot 0 is the split regex, slots 1 to 4 are the request settings and selector, and
     * slots 5 to 7 are the accepted version formats.
     */
    private static String[] decodedStrings;

    static {
        String[] encoded = {"ScKit-58def5fe185777d83f642d53dfe8eb09",
                "ScKit-679743f761fde9a1d5e19dd89fd82fcf370f21bc38f269514c830f9272e1eab02c10796043c787820a1c3fb36c1491f8f7c0d403148799690895d974303a13f9f034e7f01c66dae21a167385c1ae6928",
                "ScKit-3f3b59dab57a1b9c165858583efaea016867c5b6d841b685444ad68deb7d2d593578268cc42d38c4e5aa0f9dcf677269e2ffe2e48f00946fed9ce5743f7ffefe1ed40c3fb5a39ae1e0972a6359179c2e70059713188b1c6d8c87a674573bdc1f",
                "ScKit-3728ee31b611c6e1d1b1d47d20c208e66ed5df8d62ddd68d290153c3347e5c38",
                "ScKit-75c7e0d7b20828a798485db2517bfb04654a13b09291c1c587659b2d3197c924eccf22f58fbec6396f1c63ce4ae063c38570edbd9eead96dd3b93a9ae687193526533d82afd1632be30d2891953be51cc25bb95bf3ec78b9a68bb9587f5b1a6e",
                "ScKit-35baafacd4e92522f28ccacbc925c097", "ScKit-147d3fc4fa2e730d11b102953af54bfe",
                "ScKit-071115dadafc1819a0fc9348a68659ab"};
        // Eight slots, each filled once from the encoded entry with the same index.
        String[] decoded = new String[8];
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decodedStrings = decoded;
    }
}
