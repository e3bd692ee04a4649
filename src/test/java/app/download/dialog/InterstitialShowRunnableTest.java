/*
 * Runs InterstitialShowRunnable on a newly built InterstitialAd that the test never loads, and
 * checks through ShadowLog that exactly one message is logged under the given tag, with exactly
 * the given text.
 */
package app.download.dialog;

import static org.junit.Assert.assertEquals;

import com.facebook.ads.InterstitialAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialShowRunnableTest {

    @Test
    public void unloadedAdIsOnlyLogged() {
        new InterstitialShowRunnable(new InterstitialAd()).run();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ScKit-8e4cfd5f740f0a29b32f5c3dae4b3d22");
        assertEquals(1, logs.size());
        assertEquals("ScKit-6c6ea39f5f5c58b3f5d7caac902cfefe16ea9641b1bdb8054457947d80e6707aeb95da1f2c78012479ac815bf57ae518",
                logs.get(0).msg);
    }
}
