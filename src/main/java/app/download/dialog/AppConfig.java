/*
 * Holds process-wide settings as public static fields, all given starting values once by the
 * static initializer when the class is first used. That block first fills a private table of
 * strings from StringDecoder, then copies table entries into the text fields and sets the flags
 * and numbers. Other code reads and changes these fields directly, so every caller shares one
 * copy. The three final Boolean fields can't be reassigned after the block runs. Any field the
 * block leaves unset keeps the Java default of 0, false or null.
 */
package app.download.dialog;

import strings.protection.runtime.support.cipher.text.StringDecoder;

public class AppConfig {

    /**
     * instanceCount and debugMode are never assigned below, so they start at 0 and false.
     */
    public static int instanceCount;
    public static boolean debugMode;
    /**
     * Only the static initializer reads this table. Slot i of the table always holds the decoded
     * form of encoded entry i, and the string fields below are copied from it by slot.
     */
    private static String[] decodedStrings;
    public static Boolean debugFlag;
    public static Boolean primaryFlag;
    public static Boolean secondaryFlag;
    public static Boolean tertiaryFlag;
    public static Boolean quaternaryFlag;
    /**
     * Java requires each static final field to be assigned exactly once in the initializer, so
     * defaultFlag, offlineFlag and baseFlag are each set only on their own line below and then
     * used as sources for other flags.
     */
    public static final Boolean defaultFlag;
    public static Boolean readyFlag;
    public static Boolean cacheFlag;
    public static String modPrefix;
    public static Boolean menuFlag;
    public static final Boolean offlineFlag;
    public static Boolean reviewFlag;
    public static Boolean dialogFlag;
    public static Boolean spinnerFlag;
    public static final Boolean baseFlag;
    public static boolean endProcess;
    public static boolean restartProcess;
    public static String primaryText;
    public static String secondaryText;
    public static int markerBuild;
    public static int markerVersion;
    public static int markerRevision;
    public static int markerPatch;
    public static String defaultLabel;
    public static String currentLabel;
    public static String titleText;
    public static String subtitleText;
    public static String bodyText;
    public static String footerText;
    public static String noteText;
    public static Boolean bannerFlag;
    public static Boolean showBanner;
    public static String extraText;
    public static String captionText;
    public static Boolean hasCaptcha;
    public static Boolean hasNav;
    public static Boolean hasPopups;
    public static Boolean hasInlineMode;
    public static String sessionText;
    public static String accountText;
    public static String tokenText;
    public static String deviceText;
    public static String channelText;
    public static Boolean useProxy;
    public static int counter;
    public static boolean verbose;
    public static int retryCount;
    public static boolean pageEncoded;
    public static boolean htmlMinified;
    public static int connectTimeout;
    public static int retryMax;
    public static String localeText;
    public static boolean hasLoginForm;
    public static String agentText;
    public static int readTimeout;
    public static String channelKey;
    public static String channelName;
    public static boolean httpFollowRedirect;
    public static boolean cachePage;
    public static boolean pageDecoded;
    public static String loaderId;
    public static int maxRetryCount;
    public static String modalType;
    public static String modalTitle;
    public static String modalBody;
    public static int fetchInterval;
    public static boolean captchaMenuAtLaunch;
    public static int retryInterval;
    public static String downloadEndpoint;
    public static String sysInfo;
    public static boolean epgLoading;

    static {
        // The array has 18 entries, one for each slot of the decoded table.
        String[] encoded = {"ScKit-cb6eac1a2ac448073b7c032ec27bf208", "ScKit-755a137dd9312457cf41b0a9ad3e4c76",
                "ScKit-3bf3367108ea132de049ed88e765862a", "ScKit-02aaa75e9d1adf4405c147e221114e6e",
                "ScKit-76430059aed907836b57652a03cd5ef1", "ScKit-bc5588c6917236bcf9b455adcb8d0969",
                "ScKit-f75a81285b30168fd41757377310c436", "ScKit-6c9fc342db0e410bdcec46493edfb6dc",
                "ScKit-c98ef969d0e5ab49edfd6f6ce0461d3d",
                "ScKit-f4ec888169ea18db57f0731337eba4e07cf41b734b71cc317c3a369c286f74df",
                "ScKit-e2406fab8525617ea313a175b768fc7c", "ScKit-fb68e329789066a3d29fecc088cab981",
                "ScKit-3fe95e73f38b41824dd0aee881331feb", "ScKit-d616ed2a4ddd4356d63345c7c25a71d2",
                "ScKit-6183349044e9c97007f54c3d5ede53d0", "ScKit-228d2bb97a48961eb56afc7ec23048d7",
                "ScKit-4a8cdf5815187d060500068d2eab3519", "ScKit-6e58aca05acd7341cf00b57f966104dd"};
        // Each slot is filled exactly once, so the order of these lines doesn't change which
        // string ends up in which slot.
        String[] decoded = new String[18];
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        // This assignment must come before the first decodedStrings read below. If it were moved
        // later, those reads would hit a null array while the class initializes.
        decodedStrings = decoded;
        // Every Boolean field in the class gets a value in this block. Only primaryFlag,
        // secondaryFlag and showBanner start true; the rest all point at the same Boolean.FALSE
        // object.
        Boolean falseValue = Boolean.FALSE;
        debugFlag = falseValue;
        Boolean trueValue = Boolean.TRUE;
        primaryFlag = trueValue;
        secondaryFlag = trueValue;
        tertiaryFlag = falseValue;
        quaternaryFlag = falseValue;
        // readyFlag through spinnerFlag and every flag set later from baseFlag copy this one false
        // value through offlineFlag and baseFlag. Changing defaultFlag's starting value here would
        // therefore change all of them.
        defaultFlag = falseValue;
        readyFlag = defaultFlag;
        cacheFlag = defaultFlag;
        modPrefix = "";
        menuFlag = defaultFlag;
        offlineFlag = defaultFlag;
        reviewFlag = offlineFlag;
        dialogFlag = offlineFlag;
        spinnerFlag = offlineFlag;
        baseFlag = offlineFlag;
        endProcess = false;
        restartProcess = false;
        primaryText = decodedStrings[0];
        secondaryText = decodedStrings[1];
        markerBuild = 0;
        markerVersion = 0;
        markerRevision = 0;
        markerPatch = 0;
        // defaultLabel and currentLabel start as the same string. They are separate fields, so
        // assigning currentLabel later leaves defaultLabel unchanged.
        currentLabel = defaultLabel = decodedStrings[2];
        titleText = decodedStrings[3];
        subtitleText = "";
        bodyText = decodedStrings[4];
        footerText = decodedStrings[5];
        noteText = decodedStrings[6];
        bannerFlag = baseFlag;
        showBanner = trueValue;
        extraText = "";
        captionText = decodedStrings[7];
        hasCaptcha = baseFlag;
        hasNav = baseFlag;
        hasPopups = baseFlag;
        hasInlineMode = baseFlag;
        sessionText = "";
        accountText = "";
        tokenText = "";
        deviceText = "";
        channelText = "";
        useProxy = baseFlag;
        counter = 0;
        verbose = false;
        retryCount = 0;
        pageEncoded = false;
        htmlMinified = false;
        // Starting network values: connectTimeout 30, retryMax 10, readTimeout 20 and
        // maxRetryCount 2. The code gives no units for them.
        connectTimeout = 30;
        retryMax = 10;
        localeText = decodedStrings[8];
        hasLoginForm = true;
        agentText = decodedStrings[9];
        readTimeout = 20;
        channelKey = decodedStrings[10];
        channelName = decodedStrings[11];
        httpFollowRedirect = true;
        cachePage = true;
        pageDecoded = false;
        loaderId = decodedStrings[12];
        maxRetryCount = 2;
        modalType = decodedStrings[13];
        modalTitle = decodedStrings[14];
        modalBody = decodedStrings[15];
        fetchInterval = 1;
        captchaMenuAtLaunch = false;
        // retryInterval starts at 125 and fetchInterval at 1. The code gives no units for either.
        retryInterval = 125;
        downloadEndpoint = decodedStrings[16];
        sysInfo = decodedStrings[17];
    }
}
