/*
 * Background thread that makes two HTTP GET requests to decoded URLs and scrapes values out of
 * text lines that contain a match string. The first response yields two doubles from the first
 * matching line. The second yields, for each matching line, a title and a list of seven fields,
 * keyed by a zero-based counter. Callers start the thread, poll isFinished, then read the getters,
 * which return the fields themselves rather than copies. finished is set both when the first
 * connection fails and at the end of run.
 */
package app.download.dialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import strings.protection.runtime.support.cipher.text.StringDecoder;

public class InfoFetcher extends Thread {

    /**
     * Index roles follow from run(): 0 ends a numeric value, 1 and 6 are the two URLs, 2 and 3 the
     * second and first markers, 4 the field terminator, 5 and 7 the line-match texts, 8 the title
     * marker, and 9 to 13 the other field markers.
     */
    private static String[] endpointTable;
    static {
        final String[] ciphered = new String[]{"ScKit-b6d315da21f659091464fd940f906476", "ScKit-51e219053d5c5d48915a887ce97322c179ffe2921065be6dd85ce8d0da0974d583719ac8c3b50226c0b11c03f40822f1", "ScKit-c5ffbceae6228f6dc762f80214b3fe53", "ScKit-01ed362edd08f6e7f4bc6200ef472762", "ScKit-84b96675e8a542d9d7f8eba2ff89033a", "ScKit-334d0ceb909b2729df57ffcbaadcbc97", "ScKit-51e219053d5c5d48915a887ce97322c179ffe2921065be6dd85ce8d0da0974d50a3bacd291a2f9fa50028deac6df8bd5e0cc841e36ed2f41d37d60485ce6de28", "ScKit-a93afccd952b94fe9806494fdf70c0dc", "ScKit-51029ca89f679db5130904cf1f5356e3", "ScKit-44b2b63f5379367f102f715b09280ef4", "ScKit-923979ab999bcb026a4496a7c008bd13", "ScKit-8abe71418b9b8cbd16b4069c080b267b", "ScKit-00c73d5f9ef288f05c844d39f02919c3", "ScKit-0c11233769f04dcb5f7fbdd892d4798c",};
        final String[] deciphered = new String[ciphered.length];
        // The slots are decoded out of index order, but each of the 14 is filled exactly once
        // before the array is published.
        deciphered[11] = StringDecoder.decode(ciphered[11]);
        deciphered[8] = StringDecoder.decode(ciphered[8]);
        deciphered[1] = StringDecoder.decode(ciphered[1]);
        deciphered[9] = StringDecoder.decode(ciphered[9]);
        deciphered[13] = StringDecoder.decode(ciphered[13]);
        deciphered[3] = StringDecoder.decode(ciphered[3]);
        deciphered[2] = StringDecoder.decode(ciphered[2]);
        deciphered[7] = StringDecoder.decode(ciphered[7]);
        deciphered[5] = StringDecoder.decode(ciphered[5]);
        deciphered[4] = StringDecoder.decode(ciphered[4]);
        deciphered[10] = StringDecoder.decode(ciphered[10]);
        deciphered[0] = StringDecoder.decode(ciphered[0]);
        deciphered[6] = StringDecoder.decode(ciphered[6]);
        deciphered[12] = StringDecoder.decode(ciphered[12]);
        endpointTable = deciphered;
    }

    /**
     * Both stay 0 unless the first response has a matching line whose markers are present and
     * whose text parses.
     */
    public double firstValue = 0, secondValue = 0;
    /**
     * Written last in run(), so a poller that sees true also sees the values and maps.
     */
    public volatile boolean finished = false;
    /**
     * Keyed 0, 1, 2… in the order matching lines appear in the second response; titles and details
     * use the same key for the same line.
     */
    public HashMap<Integer, String> titles = new HashMap<>();
    public HashMap<Integer, List<String>> details = new HashMap<>();
    public HashMap<Integer, String> getTitles() {
        return titles;
    }

    public double getFirstValue() {
        return firstValue;
    }

    public double getSecondValue() {
        return secondValue;
    }

    public HashMap<Integer, List<String>> getDetails() {
        return details;
    }


    public boolean isFinished() {
        return finished;
    }

    @Override
    public void run() {
        final String valueEnd = endpointTable[0];
        HttpURLConnection firstConnection;
        int response;
        // First request: read the two numeric values from the matching line
        try {
            URL firstUrl = new URL(endpointTable[1]);
            firstConnection = (HttpURLConnection) firstUrl.openConnection();
            firstConnection.getContentLength();
            response = firstConnection.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
            // Pollers must still learn that run() is over; the values stay 0 and the maps empty.
            finished = true;
            return;
        }
        final String secondMarker = endpointTable[2];
        final String firstMarker = endpointTable[3];
        final String fieldEnd = endpointTable[4];
        if (response == HttpURLConnection.HTTP_OK) {
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(firstConnection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(endpointTable[5])) {
                        // Each value is the text between a start marker and entry 0, with entry 4
                        // removed. A line holding the match text but not the marker throws and,
                        // like a non-200 response, goes on to the second request.
                        firstValue = Double.parseDouble(line.split(firstMarker)[1].split(valueEnd)[0].replace(fieldEnd, ""));
                        // If the first value parses but this one throws, firstValue keeps its new
                        // number while secondValue stays 0.
                        secondValue = Double.parseDouble(line.split(secondMarker)[1].split(valueEnd)[0].replace(fieldEnd, ""));
                        break;
                    }
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
                firstConnection.disconnect();
            }
        }

        // Second request: one entry per matching line
        try {
            URL secondUrl = new URL(endpointTable[6]);
            HttpURLConnection secondConnection = (HttpURLConnection) secondUrl.openConnection();
            if (secondConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(secondConnection.getInputStream()));
                String line;
                // Counts only matching lines, so keys stay consecutive even when other lines sit
                // between them.
                int index = 0;
                while ((line = reader.readLine()) != null) {
                   if (line.contains(endpointTable[7])) {
                        // split treats each marker as a regular expression. A matching line that
                        // lacks any of the eight markers throws ArrayIndexOutOfBoundsException.
                        // The outer catch then ends the loop, keeping entries already stored and
                        // dropping all later lines.
                        String title = line.split(endpointTable[8])[1].split(fieldEnd)[0];
                        // Fields come in fixed order: after the first marker, after the second
                        // marker, then after entries 9 to 13, each running up to the field
                        // terminator. Arrays.asList returns a fixed-size list.
                        List<String> fields = Arrays.asList(line.split(firstMarker)[1].split(fieldEnd)[0],
                                line.split(secondMarker)[1].split(fieldEnd)[0],
                                line.split(endpointTable[9])[1].split(fieldEnd)[0],
                                line.split(endpointTable[10])[1].split(fieldEnd)[0],
                                line.split(endpointTable[11])[1].split(fieldEnd)[0],
                                line.split(endpointTable[12])[1].split(fieldEnd)[0],
                                line.split(endpointTable[13])[1].split(fieldEnd)[0]);
                        titles.put(index, title);
                        details.put(index, fields);
                        index = index + 1;
                    }
                }
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finished = true;
    }
}
