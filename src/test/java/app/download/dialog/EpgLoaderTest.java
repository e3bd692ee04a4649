/*
 * Runs RecordingHelper.EpgLoader against a real EpgDatabase and a guide file written into the
 * app's files directory, then checks the stored programmes, the channel's import status and
 * AppConfig.epgLoading. Each test starts with epgLoading true: after a load that leaves the
 * channel with programmes it must be false, and after a failure it stays true. load runs the task,
 * waits for its background step and then drains the main looper, so the result step has run before
 * any assertion.
 */
package app.download.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.main.core.model.database.epg.EpgDatabase;
import app.main.core.model.xmltv.XmlTvParser;

import com.nst.iptvsmarterstvbox.model.pojo.XMLTVProgrammePojo;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EpgLoaderTest {
    /** The status type and the saved and failed status values, as hidden tokens. */
    private static final String STATUS_TYPE = "ScKit-0152b8e423b3126f12b1c9c00c4aef08";
    private static final String SAVED = "ScKit-18db97672fa7614b7576ae0e7ecce6da";
    private static final String FAILED = "ScKit-d9467c0aea2bea0ea277e2d045ed7d21";

    private Context context;
    private EpgDatabase database;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        database = new EpgDatabase(context);
        // Set before each test so that the assertFalse checks can only pass if the loader cleared
        // it.
        AppConfig.epgLoading = true;
    }

    private RecordingHelper.EpgLoader load(int channelId) throws Exception {
        RecordingHelper.EpgLoader loader = new RecordingHelper.EpgLoader(channelId, context, database);
        // get blocks until the background step ends; the idle call then runs the result step
        // queued on the main looper.
        loader.execute();
        loader.get();
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    /**
     * Only channel and title are set; the other three fields stay null.
     */
    private static XMLTVProgrammePojo programme(String channel, String title) {
        XMLTVProgrammePojo programme = new XMLTVProgrammePojo();
        programme.setChannel(channel);
        programme.setTitle(title);
        return programme;
    }

    @Test
    public void importsTheGuideReplacingOnlyItsChannelAndRecordsTheSavedStatus() throws Exception {
        ArrayList<XMLTVProgrammePojo> earlier = new ArrayList<>();
        // Rows for channels 8 and 1 are stored first, so the test can see which ones the import
        // replaces.
        earlier.add(programme("8", "Other channel"));
        earlier.add(programme("1", "Old"));
        database.addProgrammes(earlier);
        // Three programmes, two for channel 1 and one for channel 2; the lang attribute on the
        // first title does not change the text read.
        Files.write(new File(context.getFilesDir(), XmlTvParser.GUIDE_FILE).toPath(), ("<tv>"
                + "<programme start=\"20261212060000 +0000\" stop=\"20261212070000 +0000\" channel=\"1\">"
                + "<title lang=\"en\">Morning News</title><desc>Headlines</desc></programme>"
                + "<programme start=\"20261212070000 +0000\" stop=\"20261212080000 +0000\" channel=\"1\">"
                + "<title>Weather</title><desc>Forecast</desc></programme>"
                + "<programme start=\"20261212060000 +0000\" stop=\"20261212063000 +0000\" channel=\"2\">"
                + "<title>Cartoons</title><desc>For children</desc></programme>"
                + "</tv>").getBytes(StandardCharsets.UTF_8));

        load(1);
        // Also waits for RecordingHelper.refreshTask before the database is read.
        RecordingHelper.refreshTask.get();

        ArrayList<XMLTVProgrammePojo> stored = database.getProgrammes();
        // 2 earlier rows, minus channel 1's "Old", plus 3 parsed gives 4: only the loaded channel
        // was cleared, and channel 2's programme is stored too.
        assertEquals(4, stored.size());
        // Removing the surviving earlier row first leaves the imported rows at indexes 0 to 2, in
        // file order.
        assertEquals("Other channel", stored.remove(0).getTitle());
        XMLTVProgrammePojo first = stored.get(0);
        // Every column must survive the round trip, the start and stop strings exactly as written
        // in the file.
        assertArrayEquals(new String[]{"1", "20261212060000 +0000", "20261212070000 +0000", "Morning News", "Headlines"},
                new String[]{first.getChannel(), first.getStart(), first.getStop(), first.getTitle(), first.getDesc()});
        assertEquals("Weather", stored.get(1).getTitle());
        assertEquals("2", stored.get(2).getChannel());
        assertEquals("For children", stored.get(2).getDesc());
        // The status row is keyed by the loaded channel, 1.
        assertArrayEquals(new String[]{STATUS_TYPE, SAVED}, database.getImportStatus("1"));
        assertFalse(AppConfig.epgLoading);
    }

    /** A guide that yields no programmes keeps the channel's stored EPG and counts as saved. */
    @Test
    public void missingGuideKeepsTheStoredEpg() throws Exception {
        ArrayList<XMLTVProgrammePojo> earlier = new ArrayList<>();
        earlier.add(programme("7", "Old"));
        // This test writes no guide file, so the parse finds nothing.
        database.addProgrammes(earlier);

        load(7);

        // Channel 7's single row is still there, so the empty parse did not clear it.
        assertEquals(1, database.getEpgCount("7"));
        assertArrayEquals(new String[]{STATUS_TYPE, SAVED}, database.getImportStatus("7"));
        assertFalse(AppConfig.epgLoading);
    }

    @Test
    public void missingGuideWithNoStoredEpgRecordsTheFailure() throws Exception {
        // Neither a guide file nor stored rows for channel 7.
        load(7);

        assertArrayEquals(new String[]{STATUS_TYPE, FAILED}, database.getImportStatus("7"));
        // Still true as set in setUp, so a failure does not clear the flag.
        assertTrue(AppConfig.epgLoading);
    }
}
