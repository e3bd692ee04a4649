package app.download.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class InfoFetcherTest {

    /** The first address is hidden, so its request fails and run() ends on that error path. */
    @Test
    public void hiddenFirstAddressEndsRunUnfinished() {
        InfoFetcher fetcher = new InfoFetcher();
        fetcher.run();

        assertFalse(fetcher.isFinished());
        assertEquals(0, fetcher.getFirstValue(), 0);
        assertEquals(0, fetcher.getSecondValue(), 0);
    }
}
