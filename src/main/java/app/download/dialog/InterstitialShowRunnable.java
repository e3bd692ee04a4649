/*
 * Shows a Facebook Audience Network interstitial if it reports loaded. Otherwise it only writes a
 * debug log line with a decoded tag and message and never requests a load itself.
 */
package app.download.dialog;

import android.util.Log;

import com.facebook.ads.InterstitialAd;

import strings.protection.runtime.support.cipher.text.StringDecoder;

public final class InterstitialShowRunnable implements Runnable {
    /**
     * Entry 0 is the log tag, entry 1 the log message.
     */
    private static String[] lookupTable;
    public final InterstitialAd interstitialAd;

    static {
        final String[] ciphered = new String[]{"ScKit-8e4cfd5f740f0a29b32f5c3dae4b3d22", "ScKit-6c6ea39f5f5c58b3f5d7caac902cfefe16ea9641b1bdb8054457947d80e6707aeb95da1f2c78012479ac815bf57ae518",};
        final String[] deciphered = new String[]{StringDecoder.decode(ciphered[0]), StringDecoder.decode(ciphered[1]),};
        lookupTable = deciphered;
    }

    public InterstitialShowRunnable(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void run() {
        if (this.interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
           Log.d(lookupTable[0], lookupTable[1]);
        }
    }
}
