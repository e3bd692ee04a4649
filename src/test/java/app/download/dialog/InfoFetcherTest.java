package app.download.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InfoFetcherTest {

    /** The first address is hidden, so its request fails; run() still ends finished. */
    @Test
    public void failedFirstRequestEndsRunFinished() {
        InfoFetcher fetcher = new InfoFetcher();
        fetcher.run();

        assertTrue(fetcher.isFinished());
        // Both values stay 0 when the first request fails. The third argument is the allowed
        // delta.
        assertEquals(0, fetcher.getFirstValue(), 0);
        assertEquals(0, fetcher.getSecondValue(), 0);
    }
}
