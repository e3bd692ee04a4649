/*
 * Records a live stream URL to a file for a set number of minutes and reports progress through
 * notifications, toasts and a status string in the default preferences. Dialogs collect the file
 * name, duration and folder and pass them to listeners. A RecordingSession then runs a
 * StreamDownloader. The downloader's onPreExecute posts the recording notification and starts a 20
 * s watchdog, its background loop appends the response body to the file, and its onPostExecute
 * either reports the result or schedules a new attempt 10 s later. Once the download thread sets
 * streamOpened, the watchdog hands off to a one-second tick timer, which advances the counters
 * slot that the retry path subtracts from the planned length. The file also holds a focus listener
 * that scales and restyles buttons, and EpgLoader, which parses programme data and passes it to an
 * EpgCallback through a nested save task.
 */
package app.download.dialog;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import app.main.core.callback.epg.EpgCallback;
import app.main.core.model.database.epg.EpgDatabase;
import app.main.core.model.xmltv.XmlTvParser;

import com.emeraldtv.pro.R;
import com.nst.iptvsmarterstvbox.model.callback.GetEpisdoeDetailsCallback;
import com.nst.iptvsmarterstvbox.model.pojo.XMLTVProgrammePojo;
import com.nst.iptvsmarterstvbox.view.activity.CheckAppupdateActivity;
import com.nst.iptvsmarterstvbox.view.activity.MultiUserActivity;
import com.nst.iptvsmarterstvbox.view.activity.NewDashboardActivity;
import com.nst.iptvsmarterstvbox.view.activity.NotificationActivity;
import com.nst.iptvsmarterstvbox.view.activity.RateUsActivity;
import com.nst.iptvsmarterstvbox.view.activity.RecordingActivity;
import com.nst.iptvsmarterstvbox.view.activity.VodActivityNewFlowSubCategories;
import com.nst.iptvsmarterstvbox.view.adapter.RecordingAdapter;
import com.nst.iptvsmarterstvbox.view.ijkplayer.activities.NSTIJKPlayerSkyActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import o.m_2;

import strings.protection.runtime.support.cipher.text.StringDecoder;

/**
 * Instance fields such as retrying, retryCount, maxRetries, prefs and counters are shared by every
 * RecordingSession and StreamDownloader made from the same helper, because those are inner
 * classes. The static fields are shared by the whole process.
 */
public class RecordingHelper {

    /**
     * Filled once by the static initializer below and read by fixed index, for example by
     * listRecordings. The order of the encoded entries and every index used in this class must
     * change together.
     */
    private static String[] stringTable;
    public static boolean isRunning;
    /**
     * Single-slot counter. getCounters(this) is used to read and increment slot 0 once per
     * recording tick, and the retry path subtracts it from the remaining duration.
     */
    public int[] counters = {1};

    /**
     * Set true by the downloader when the status is not 200 or an exception is caught, and set
     * false as soon as a buffer is written or the stop flag is seen. While it is true,
     * startRecording and handleResult skip their toasts, and the tick timer and onPostExecute take
     * their retry branches.
     */
    public boolean retrying = false;
    /**
     * Counts failed attempts in a row. The delayed retry runnable increments it before starting
     * each new downloader, and every buffer written resets it to 0, so only failures with no data
     * in between count toward maxRetries.
     */
    public int retryCount = 0;
    /**
     * With 5, a failure is retried while retryCount is 0 through 4, and the session is reported
     * failed once it reaches 5. That allows six attempts in a row: the first one plus five
     * retries.
     */
    public int maxRetries = 5;

    /**
     * Default preferences, reassigned by the session constructor, the tick timer, showStopAction
     * and the read loop. The downloader's failure paths write through it, so it must be set before
     * the first StreamDownloader runs, which the session constructor does.
     */
    public SharedPreferences prefs;
    public String pendingId = "";
    public ArrayList<String> pendingItems = new ArrayList<>();
    /**
     * Each show*Dialog method replaces this with its new dialog, so getDialog returns whichever of
     * them was shown last.
     */
    public static Dialog dialog;
    /**
     * Receives the SaveEpgTask that EpgLoader.onPostExecute starts.
     */
    public static AsyncTask refreshTask;
    public static AsyncTask saveTask;
    public static AsyncTask scanTask;
    public static AsyncTask epgTask;
    public static AsyncTask loadTask;
    public static PopupWindow popupWindow;
    public static EpgDatabase dataStore;
    public static SharedPreferences appPreferences;
    public static SharedPreferences preferences;

    static {
        // decode the string table once at class load
        String[] encoded = {"ScKit-c33abb9cb48162db4aa3e5c7d49ab05d", "ScKit-65938dc84ec1a05b16c3a244a86fe842",
                "ScKit-46631b38ee45bc25d6e05360e3eba6e3", "ScKit-ba3410019fc8f5fd4020bcdf3bae30e3",
                "ScKit-2502162a3c83da36e6a1d1bd29216ee4", "ScKit-17aa3d1e03cf4cf0a87bb7c0264bbda5",
                "ScKit-7c8cd27c1be472b2d2b94a624a378076", "ScKit-a3249060cbba122257e9c21d7f74c7c0",
                "ScKit-fac53a39594863c338ea61a5f702c6bc", "ScKit-e453ae1c61f5150174147521b670b64d",
                "ScKit-601f1e944b6c1b300018637c21f2c633", "ScKit-81ac96ae88c0fac7e227efac599de0f3",
                "ScKit-d5fe08fcc9c8527e6e6709d35450675a", "ScKit-2fe885b7701f8da803e888809489cf68",
                "ScKit-ef09306134c50b836af47046cbc86e2d", "ScKit-b08e0c756c27bea623ac42b5c06996b4",
                "ScKit-6ef876f5659c12dcc7d9d0c757478101", "ScKit-4679ed79746f3d23aa68a324566cbd2d",
                "ScKit-6ec21e191292f11a6744943d63f13089", "ScKit-f8b28692757a7974d0cb9aff658f538e",
                "ScKit-b18889acee58da9fc07304e5a5fd04e7", "ScKit-6f0217bdaf573c44108d6e06566a65ea",
                "ScKit-c17888c4fd26dcdfd9b4f30bdc4ce4bc", "ScKit-23ee4674d94da177fd9443904c941331",
                "ScKit-3fe95e73f38b41824dd0aee881331feb", "ScKit-87c7752406f9fbae6d35198d0c4c4bea",
                "ScKit-d4baa856a9f43cb237b25acb29df7c8f", "ScKit-4af27a950389959186f2cd7070e43597",
                "ScKit-c9224464d2ef56461736e3739bf6ce84", "ScKit-9b7f4b483a16c6f5d512f616745fcc23",
                "ScKit-c2accda6a9e89cfc3fff20c83a5d7066",
                "ScKit-9ff646fc25de8393aa612208234d16f37cf41b734b71cc317c3a369c286f74df",
                "ScKit-b0e9a6afe78f8cb84f18325380f43e60", "ScKit-3cd7e339b91cf434945fd4dcbdfb686e",
                "ScKit-41d4b02fc6a923e0ee1f4ae521fd57b2", "ScKit-a3fa0d8679ee27129a7fe333b33cfcb0",
                "ScKit-3720c1c078ac569bee15f5bfabcb8c0d", "ScKit-a1764cf5911a436bc86d5bc36d81048e",
                "ScKit-90370a499ae36182695613c1b9bccd9c", "ScKit-52c9f9793cec86295b6141cbe5347715",
                "ScKit-bd0875b25c27b15b500bebb647c1623c", "ScKit-02aaa75e9d1adf4405c147e221114e6e",
                "ScKit-6f23a29a82ecbacacfda935eda3e4ea4", "ScKit-ed9d2ca7e9f2d0800ae6ee0f6db9e102",
                "ScKit-a4df7939f1353f7fe6d5c71c50c27bd8", "ScKit-43d0ade798b8d57d1ef36b5aa0d2ca59",
                "ScKit-a3023c87594a59412fa7e9ede3259042", "ScKit-e9a44b8858b123ec12c93df5fe293687",
                "ScKit-05c7841b8be5c6b1f0ad83fce3b846e7", "ScKit-7b93aa73336cc23da886625164365c19",
                "ScKit-c6d5a962cb393b0e7c03c48ed1cc47fe", "ScKit-0152b8e423b3126f12b1c9c00c4aef08",
                "ScKit-d9467c0aea2bea0ea277e2d045ed7d21", "ScKit-18db97672fa7614b7576ae0e7ecce6da",
                "ScKit-d744bfff34e56861c63876c6c1784830", "ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0",
                "ScKit-5b71bd0661fe26414d2a3d750098e516",
                "ScKit-3127f2c777e91ac15e0e7d5f6721063e3bd11c5b394cab2810c5684ff09ef45a",
                "ScKit-6e080caeccab9492eaa1570fed1620e7", "ScKit-793cec4539d6935ecfbacbecb5fe13ca",
                "ScKit-504bbfa6656a1dc59c1e13b5148b1cf282833f86cffbc89b38d2bda09712600d",
                "ScKit-c6b192de3538acf01f5a7619179a2386", "ScKit-8057eb892a516bb68fb5f6dc21854032",
                "ScKit-14712c4eb7755830f8a989ada6d5e25a7cf41b734b71cc317c3a369c286f74df",
                "ScKit-e18017ecd6b1dac2b6f4f153349763d1", "ScKit-616e30f27aa0c668c9a6ec35daadebfc",
                "ScKit-fa2215cb1d82732a3e5885665e0eaf5a", "ScKit-dcda8cc7ebeb226111e9205c10087c13",
                "ScKit-461ee1dd121cc9240a495c3b2bb57b467cf41b734b71cc317c3a369c286f74df",
                "ScKit-49102769232cf2a1d76f3f544082bb9d", "ScKit-7497473d471fad06c4a6860825b03f36",
                "ScKit-2d9e5ffdd173f57aec57b6692d22d19a", "ScKit-e50009ec5cc94b09a77a4cfe8a313304",
                "ScKit-93d2d9fb48137994b3ce924f3af561f42f01a7470f1a430585cb6af43f29583b",
                "ScKit-a164b61d27cddccfe429fb768399905b7cf41b734b71cc317c3a369c286f74df",
                "ScKit-a18099904b0d7bade613aeb8b4c26396", "ScKit-353f0253f8b04e6b8773561b741edd68",
                "ScKit-b4f17bb3e96bf362ed38ad541ccddda3", "ScKit-8adc826ddcecd312887a8c1e41570dea",
                "ScKit-a960cb0f6f088b40f966397b05769cd0", "ScKit-fe09bf8d8ba30ec7c11da477b6d0eb27",
                "ScKit-cbedcf9ebf3dd3f8d86706eddf3d4b5072f86fe3074133de2625d1b13b967e67",
                "ScKit-e201f591305a48e102e2834df030257b",
                "ScKit-8f1509833087dcd2b27c18f7e1ff67d0b50cd1af1541fef967eeb7964aab6736",
                "ScKit-7febba67d7655f1497aa532de6dcdb32", "ScKit-d3dac53f9c0af979b284b69f08b63c65",
                "ScKit-cffc7291ebc92638d3bbb08e422b1004", "ScKit-cdadde079e916a306c36091ca5684bb6",
                "ScKit-457d248984d6abdf5068999f4bf9a920", "ScKit-2d1d8cdf047e78a57feca61ac064964e",
                "ScKit-1ec651a793d530e697bcc1f84223fae3",
                "ScKit-af8eb281812f71d001650cb238944565a18099904b0d7bade613aeb8b4c26396",
                "ScKit-1de995194081e4b4fa777d4028d7a0b2", "ScKit-d94d7fa142f0517074013aedacdc016f",
                "ScKit-de00a9680be1f45211e1ca60a7d3fdebeedb74bcb6f4ddafa1a0db7a0b9a097d",
                "ScKit-130461fe8f73606402b814775cfd0e7dec30e060d26e4f41c452f959047fea44",
                "ScKit-a4f034e3acc8eb3da6c7ca8ef569c4c2c6e298a59fb9d9e8b43ce56d6aa68b1f",
                "ScKit-15f62fbf6f49d69fc770eff2efc1c2c9", "ScKit-c34e45c31ddd86ee2f11c160e7beb16a",
                "ScKit-afedd7d9d2bf5511d91ba4b89c6e9765", "ScKit-6c4259df561c0c6668f8b5a8b2f27b39",
                "ScKit-4e9bdb94b484c3cb025a590fc4d44174", "ScKit-236e481585f464d105dc15e7f5fb6767",
                "ScKit-321fe357dc978e12a7591db1e63e80e8", "ScKit-bc1f4334b02a4973068a3faabd480c36",
                "ScKit-6f10e605d83525dd6c5d33923ee26e1a", "ScKit-26722bd7eda6290883dd114fc172b82f",
                "ScKit-f1037b538ef9ea511b1b4841e8a1fd86", "ScKit-fb51a16e5a63d3cb7e4194075168c7b8",
                "ScKit-ef151f6ee71da981b7ad5d293dc3587c", "ScKit-d1201d730427aacdfac498a2896de81c",
                "ScKit-edccff7cba7c588f125ede85b35e0f55", "ScKit-b465ae85f9ac23011be3c993fa0ab67e",
                "ScKit-691d23a8e74d739268c2d8b4ef245e76", "ScKit-a3d5b0bbac46d0afdaef41e728daf06b",
                "ScKit-f6b2c8c23314fd97c23aa74fbf7a5a07", "ScKit-645be7095ad1c0b2f6d992fdd515b91c",
                "ScKit-0892c2c119db51b3c8b754ae53268a98", "ScKit-e7825e8f93e7be889a46cdbe06071abc",
                "ScKit-27ed84ccbbf4f6ea200687f01b1ef0ff", "ScKit-08a9a57ef9faae52a6e6779bcf322b5f",
                "ScKit-ee3e4d9adb45d35f2ee0eb28396f2d03", "ScKit-b2055c943840c6c1f110e8ec3581b0ed",
                "ScKit-a3b75c20f97fc74842df9a91a0ff03e4", "ScKit-b52a48b0928337e954f6ff6e4f2e144d",
                "ScKit-399c769e543fedc02e2dd56135d5cc96", "ScKit-eccb6a34ab5ddc652f2318daf8ef21e5",
                "ScKit-2acdd32cd703af80ea6b4d3826c165a8", "ScKit-7c85af4893c6f26efc7efa4d17296e68",
                "ScKit-13eebce7145cdaa97f47f01193f98ad2", "ScKit-f1845a830fe8d89cfc816cd7fb665c55",
                "ScKit-e397a88c21c2d106c55fc6ab512f193d", "ScKit-d03df11e29430908e1df60361bd04c00",
                "ScKit-db23dc20755e0db6d67145d8df18a7dd", "ScKit-925ed9699bfb22792efa8b99df109e14",
                "ScKit-ac983a3a67072228040f99cc599572cd", "ScKit-dc3bf7d19aa17deb4726dbc945a3cb1f",
                "ScKit-010143816bbf759956f17826b42eb8f8d5b2a65a40515eb4ab9c403335ca1b69",
                "ScKit-626d377a7b76261570b522b0f7cdf9c7", "ScKit-33e6e02e8b506232d56903126bdfd787",
                "ScKit-d95970c9983469043cb2cbdaaa1e35d4", "ScKit-9917fd9a4c146eb75a8064ddbb0c2902",
                "ScKit-9bbbf994cb719e85da223b16235f882d", "ScKit-1bd76a920ab9cae2ff3882e77612e380",
                "ScKit-997024779af5fec4f51db77a4d07194d", "ScKit-36c4b073daf1e58ba6172c07205f952c",
                "ScKit-e5ffb4f63757869444f682345ef394ba", "ScKit-874ef9e172c2da1b8a87daebaeecb83f",
                "ScKit-6ef4f5cb843b5a7a5a4c79403f484ebe", "ScKit-c6c723c1b0909b4284c5543343bc10e6",
                "ScKit-b6d315da21f659091464fd940f906476", "ScKit-514861be684054b6e926097b13dbbefc",
                "ScKit-8d6eb7ddbe20efcdb68c95f25c76785e",
                "ScKit-c7ffaf83d7142c2eeb0f07d30430057fcbab02530455e0db64749c74f6581e42",
                "ScKit-f9e56939f3084fe091aa21e6020952b08ce286f80d266f5d730de229df1f2090",
                "ScKit-f4d9096c57eb9113fcc909631d1cd598", "ScKit-cc3f196b015a8645d21de54e4de913ee",
                "ScKit-069a711edf45280f3154741a71061399", "ScKit-b4e8e2c3478fbe2ca21a12abecd90984",
                "ScKit-54a201a3b37d17fdacb77edfbde1b957", "ScKit-d559d3b146019dd649c55978bc854239",
                "ScKit-ad386d420199bd6ae981f6e0f32afa8a", "ScKit-5629b743a67748a86b67ac177d552bfa",
                "ScKit-c2ef53b1259991f3a9cbc045f644c8e2", "ScKit-24f53adea278c39afd67c11d2c35fd81",
                "ScKit-c5f6136d94d44854f9db6d94ac728694cbab02530455e0db64749c74f6581e42",
                "ScKit-068c431fa19979070b6129b99643a604",
                "ScKit-0397bfb1c1857a8be4986862e4c18e107cf41b734b71cc317c3a369c286f74df",
                "ScKit-330ad8a1eff56c8a26eb9dd262a52e77", "ScKit-53f2abcd4369827d50d077e727aeb166",
                "ScKit-838bb8135087c9dc52bf30483d15ac7e"};
        // Slot i is filled from encoded entry i. The statements run in scrambled order, but only
        // the finished array is published, in the assignment at the end.
        String[] decoded = new String[171];
        decoded[156] = StringDecoder.decode(encoded[156]);
        decoded[148] = StringDecoder.decode(encoded[148]);
        decoded[66] = StringDecoder.decode(encoded[66]);
        decoded[67] = StringDecoder.decode(encoded[67]);
        decoded[17] = StringDecoder.decode(encoded[17]);
        decoded[49] = StringDecoder.decode(encoded[49]);
        decoded[50] = StringDecoder.decode(encoded[50]);
        decoded[14] = StringDecoder.decode(encoded[14]);
        decoded[130] = StringDecoder.decode(encoded[130]);
        decoded[53] = StringDecoder.decode(encoded[53]);
        decoded[81] = StringDecoder.decode(encoded[81]);
        decoded[112] = StringDecoder.decode(encoded[112]);
        decoded[94] = StringDecoder.decode(encoded[94]);
        decoded[37] = StringDecoder.decode(encoded[37]);
        decoded[13] = StringDecoder.decode(encoded[13]);
        decoded[145] = StringDecoder.decode(encoded[145]);
        decoded[140] = StringDecoder.decode(encoded[140]);
        decoded[152] = StringDecoder.decode(encoded[152]);
        decoded[149] = StringDecoder.decode(encoded[149]);
        decoded[168] = StringDecoder.decode(encoded[168]);
        decoded[127] = StringDecoder.decode(encoded[127]);
        decoded[8] = StringDecoder.decode(encoded[8]);
        decoded[109] = StringDecoder.decode(encoded[109]);
        decoded[166] = StringDecoder.decode(encoded[166]);
        decoded[46] = StringDecoder.decode(encoded[46]);
        decoded[78] = StringDecoder.decode(encoded[78]);
        decoded[161] = StringDecoder.decode(encoded[161]);
        decoded[107] = StringDecoder.decode(encoded[107]);
        decoded[10] = StringDecoder.decode(encoded[10]);
        decoded[163] = StringDecoder.decode(encoded[163]);
        decoded[125] = StringDecoder.decode(encoded[125]);
        decoded[34] = StringDecoder.decode(encoded[34]);
        decoded[143] = StringDecoder.decode(encoded[143]);
        decoded[24] = StringDecoder.decode(encoded[24]);
        decoded[5] = StringDecoder.decode(encoded[5]);
        decoded[47] = StringDecoder.decode(encoded[47]);
        decoded[84] = StringDecoder.decode(encoded[84]);
        decoded[160] = StringDecoder.decode(encoded[160]);
        decoded[89] = StringDecoder.decode(encoded[89]);
        decoded[28] = StringDecoder.decode(encoded[28]);
        decoded[36] = StringDecoder.decode(encoded[36]);
        decoded[120] = StringDecoder.decode(encoded[120]);
        decoded[38] = StringDecoder.decode(encoded[38]);
        decoded[2] = StringDecoder.decode(encoded[2]);
        decoded[114] = StringDecoder.decode(encoded[114]);
        decoded[110] = StringDecoder.decode(encoded[110]);
        decoded[29] = StringDecoder.decode(encoded[29]);
        decoded[150] = StringDecoder.decode(encoded[150]);
        decoded[19] = StringDecoder.decode(encoded[19]);
        decoded[4] = StringDecoder.decode(encoded[4]);
        decoded[98] = StringDecoder.decode(encoded[98]);
        decoded[83] = StringDecoder.decode(encoded[83]);
        decoded[132] = StringDecoder.decode(encoded[132]);
        decoded[61] = StringDecoder.decode(encoded[61]);
        decoded[115] = StringDecoder.decode(encoded[115]);
        decoded[1] = StringDecoder.decode(encoded[1]);
        decoded[64] = StringDecoder.decode(encoded[64]);
        decoded[52] = StringDecoder.decode(encoded[52]);
        decoded[102] = StringDecoder.decode(encoded[102]);
        decoded[7] = StringDecoder.decode(encoded[7]);
        decoded[96] = StringDecoder.decode(encoded[96]);
        decoded[157] = StringDecoder.decode(encoded[157]);
        decoded[26] = StringDecoder.decode(encoded[26]);
        decoded[20] = StringDecoder.decode(encoded[20]);
        decoded[93] = StringDecoder.decode(encoded[93]);
        decoded[27] = StringDecoder.decode(encoded[27]);
        decoded[48] = StringDecoder.decode(encoded[48]);
        decoded[122] = StringDecoder.decode(encoded[122]);
        decoded[113] = StringDecoder.decode(encoded[113]);
        decoded[118] = StringDecoder.decode(encoded[118]);
        decoded[136] = StringDecoder.decode(encoded[136]);
        decoded[155] = StringDecoder.decode(encoded[155]);
        decoded[56] = StringDecoder.decode(encoded[56]);
        decoded[119] = StringDecoder.decode(encoded[119]);
        decoded[116] = StringDecoder.decode(encoded[116]);
        decoded[105] = StringDecoder.decode(encoded[105]);
        decoded[91] = StringDecoder.decode(encoded[91]);
        decoded[76] = StringDecoder.decode(encoded[76]);
        decoded[82] = StringDecoder.decode(encoded[82]);
        decoded[144] = StringDecoder.decode(encoded[144]);
        decoded[141] = StringDecoder.decode(encoded[141]);
        decoded[159] = StringDecoder.decode(encoded[159]);
        decoded[18] = StringDecoder.decode(encoded[18]);
        decoded[44] = StringDecoder.decode(encoded[44]);
        decoded[95] = StringDecoder.decode(encoded[95]);
        decoded[134] = StringDecoder.decode(encoded[134]);
        decoded[117] = StringDecoder.decode(encoded[117]);
        decoded[3] = StringDecoder.decode(encoded[3]);
        decoded[35] = StringDecoder.decode(encoded[35]);
        decoded[170] = StringDecoder.decode(encoded[170]);
        decoded[51] = StringDecoder.decode(encoded[51]);
        decoded[32] = StringDecoder.decode(encoded[32]);
        decoded[80] = StringDecoder.decode(encoded[80]);
        decoded[65] = StringDecoder.decode(encoded[65]);
        decoded[99] = StringDecoder.decode(encoded[99]);
        decoded[58] = StringDecoder.decode(encoded[58]);
        decoded[23] = StringDecoder.decode(encoded[23]);
        decoded[11] = StringDecoder.decode(encoded[11]);
        decoded[106] = StringDecoder.decode(encoded[106]);
        decoded[88] = StringDecoder.decode(encoded[88]);
        decoded[63] = StringDecoder.decode(encoded[63]);
        decoded[6] = StringDecoder.decode(encoded[6]);
        decoded[85] = StringDecoder.decode(encoded[85]);
        decoded[0] = StringDecoder.decode(encoded[0]);
        decoded[104] = StringDecoder.decode(encoded[104]);
        decoded[40] = StringDecoder.decode(encoded[40]);
        decoded[154] = StringDecoder.decode(encoded[154]);
        decoded[74] = StringDecoder.decode(encoded[74]);
        decoded[131] = StringDecoder.decode(encoded[131]);
        decoded[21] = StringDecoder.decode(encoded[21]);
        decoded[111] = StringDecoder.decode(encoded[111]);
        decoded[165] = StringDecoder.decode(encoded[165]);
        decoded[133] = StringDecoder.decode(encoded[133]);
        decoded[77] = StringDecoder.decode(encoded[77]);
        decoded[101] = StringDecoder.decode(encoded[101]);
        decoded[108] = StringDecoder.decode(encoded[108]);
        decoded[31] = StringDecoder.decode(encoded[31]);
        decoded[121] = StringDecoder.decode(encoded[121]);
        decoded[167] = StringDecoder.decode(encoded[167]);
        decoded[135] = StringDecoder.decode(encoded[135]);
        decoded[72] = StringDecoder.decode(encoded[72]);
        decoded[33] = StringDecoder.decode(encoded[33]);
        decoded[86] = StringDecoder.decode(encoded[86]);
        decoded[87] = StringDecoder.decode(encoded[87]);
        decoded[39] = StringDecoder.decode(encoded[39]);
        decoded[128] = StringDecoder.decode(encoded[128]);
        decoded[75] = StringDecoder.decode(encoded[75]);
        decoded[15] = StringDecoder.decode(encoded[15]);
        decoded[142] = StringDecoder.decode(encoded[142]);
        decoded[90] = StringDecoder.decode(encoded[90]);
        decoded[124] = StringDecoder.decode(encoded[124]);
        decoded[162] = StringDecoder.decode(encoded[162]);
        decoded[103] = StringDecoder.decode(encoded[103]);
        decoded[164] = StringDecoder.decode(encoded[164]);
        decoded[138] = StringDecoder.decode(encoded[138]);
        decoded[169] = StringDecoder.decode(encoded[169]);
        decoded[153] = StringDecoder.decode(encoded[153]);
        decoded[41] = StringDecoder.decode(encoded[41]);
        decoded[42] = StringDecoder.decode(encoded[42]);
        decoded[92] = StringDecoder.decode(encoded[92]);
        decoded[79] = StringDecoder.decode(encoded[79]);
        decoded[126] = StringDecoder.decode(encoded[126]);
        decoded[22] = StringDecoder.decode(encoded[22]);
        decoded[129] = StringDecoder.decode(encoded[129]);
        decoded[30] = StringDecoder.decode(encoded[30]);
        decoded[54] = StringDecoder.decode(encoded[54]);
        decoded[73] = StringDecoder.decode(encoded[73]);
        decoded[146] = StringDecoder.decode(encoded[146]);
        decoded[57] = StringDecoder.decode(encoded[57]);
        decoded[59] = StringDecoder.decode(encoded[59]);
        decoded[100] = StringDecoder.decode(encoded[100]);
        decoded[68] = StringDecoder.decode(encoded[68]);
        decoded[25] = StringDecoder.decode(encoded[25]);
        decoded[9] = StringDecoder.decode(encoded[9]);
        decoded[97] = StringDecoder.decode(encoded[97]);
        decoded[139] = StringDecoder.decode(encoded[139]);
        decoded[71] = StringDecoder.decode(encoded[71]);
        decoded[55] = StringDecoder.decode(encoded[55]);
        decoded[69] = StringDecoder.decode(encoded[69]);
        decoded[123] = StringDecoder.decode(encoded[123]);
        decoded[60] = StringDecoder.decode(encoded[60]);
        decoded[70] = StringDecoder.decode(encoded[70]);
        decoded[43] = StringDecoder.decode(encoded[43]);
        decoded[12] = StringDecoder.decode(encoded[12]);
        decoded[147] = StringDecoder.decode(encoded[147]);
        decoded[151] = StringDecoder.decode(encoded[151]);
        decoded[137] = StringDecoder.decode(encoded[137]);
        decoded[62] = StringDecoder.decode(encoded[62]);
        decoded[45] = StringDecoder.decode(encoded[45]);
        decoded[16] = StringDecoder.decode(encoded[16]);
        decoded[158] = StringDecoder.decode(encoded[158]);
        stringTable = decoded;
    }

    /**
     * Key under which saveRecordingStatus keeps the latest recording status in the default
     * preferences.
     */
    public static final String RECORDING_STATUS_KEY = "recording_status";

    /**
     * Returns null until one of the dialogs below has been shown.
     */
    public static Dialog getDialog() {
        return dialog;
    }

    /**
     * Parses the duration text as given; bad text throws NumberFormatException.
     */
    public static int parseDuration(String text) {
        // For example "30" gives 30. A leading or trailing space, an empty string or null all
        // throw, so callers must trim the field text first.
        return Integer.parseInt(text);
    }

    /**
     * Formats a count of seconds as elapsed-time text, hours:minutes:seconds.
     */
    @SuppressLint("DefaultLocale")
    public String formatElapsed(int seconds) {
        // Hours are not capped at 24: 3725 gives 01:02:05 and 360000 gives 100:00:00. Because
        // String.format uses the default locale, the digits follow that locale.
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /**
     * Dialog that stops the running recording.
     */
    public void showStopDialog(Activity activity) {
        // Replaces the shared dialog. findViewById returns null if the layout lacks an id, and the
        // setOnClickListener call would then throw, so dialog_stop_recording must contain both
        // button ids.
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_stop_recording);
        dialog.findViewById(R.id.stop_button).setOnClickListener(new StopDownloadListener(this, activity));
        dialog.findViewById(R.id.return_button).setOnClickListener(new ReturnDismissListener(this));
        dialog.show();
    }

    /**
     * Dialog that deletes one recording.
     */
    public void showDeleteDialog(RecordingActivity activity, File path, RecordingAdapter adapter, ArrayList<File> files, TextView emptyView) {
        // Replaces the shared dialog with a confirmation for a single file.
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_delete_recording);
        TextView message = dialog.findViewById(R.id.delete_message);
        // Only path.getName(), not the full path, fills the placeholder in the delete_recording
        // string.
        message.setText(activity.getString(R.string.delete_recording, path.getName()));
        // The listener gets the same files list and adapter that the activity shows, plus the
        // empty-state view.
        dialog.findViewById(R.id.delete_button).setOnClickListener(new DeleteRecordingListener(this, path, activity, files, adapter, emptyView));
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new CancelDismissListener(this));
        dialog.show();
    }

    /**
     * Dialog that records a stream: file name, duration in minutes and save folder.
     */
    public void showRecordDialog(Activity activity, String url, String name, String path, int duration, String hash) {
        // Pre-fills the three fields from the arguments. The duration is shown as decimal text, so
        // 30 becomes "30", which parseDuration can read back.
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_record);
        EditText nameField = dialog.findViewById(R.id.file_name);
        EditText durationField = dialog.findViewById(R.id.duration);
        EditText folderField = dialog.findViewById(R.id.save_folder);
        nameField.setText(name);
        durationField.setText(String.valueOf(duration));
        folderField.setText(path);
        // The picker gets the default preferences, the same store that listRecordings reads its
        // folder from.
        dialog.findViewById(R.id.choose_folder_button).setOnClickListener(new FolderPickerListener(this, activity, folderField, PreferenceManager.getDefaultSharedPreferences(activity)));
        // The start listener gets the field objects themselves, so it sees whatever the user has
        // typed by the time the button is pressed.
        dialog.findViewById(R.id.start_button).setOnClickListener(new StartDownloadListener(this, durationField, activity, url, nameField, folderField));
        dialog.findViewById(R.id.close_button).setOnClickListener(new CloseDismissListener(this));
        dialog.show();
    }

    /**
     * Records the latest recording status in the app's default preferences.
     */
    public void saveRecordingStatus(Context context, String id) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // later read in this process sees the new status right away. Each call overwrites the
        // previous one, whether a tick or a final result made it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(RECORDING_STATUS_KEY, id).apply();
    }

    // Nested classes

    public class RecordingSession {
        /**
         * Strings for the session only. Each nested class has its own table, so the same index
         * refers to different entries in different classes.
         */
        private static String[] stringTable;
        /**
         * Each StreamDownloader reads this again, so every retry reconnects to the same URL.
         */
        public String url = "";
        public String fileName = "";
        /**
         * The name actually written to. It stays empty until the first attempt that opens a file
         * picks it, and later attempts reuse it so that they all append to one file.
         */
        public String altFileName = "";
        public NotificationManager notificationManager;
        public NotificationManager channelManager;
        /**
         * Id of the progress notification, which every tick reposts. handleResult posts its final
         * notification under 455, so the two don't replace each other.
         */
        public int notificationId = 234231;
        /**
         * The 20 s watchdog. startRecording cancels the previous one before creating a new one on
         * each attempt.
         */
        public CountDownTimer timeoutTimer;
        /**
         * Created by the watchdog at handoff and run for remainingMillis. handleResult and the
         * tick branches cancel it.
         */
        public CountDownTimer tickTimer;
        public Context context;
        public NotificationCompat.Builder notificationBuilder;
        public Notification notification;
        public NotificationCompat.Builder statusBuilder;
        /**
         * Set by the tick timer's onFinish when the planned time has run out. The constructor sets
         * it false and nothing else in this class clears it, so once it is set, any later
         * downloader's loop exits on its first buffer.
         */
        public boolean stopRequested;
        /**
         * Written on the download thread, true just before the read loop and false on failure. The
         * watchdog reads it on the UI thread to decide when to start ticking.
         */
        public boolean streamOpened;
        /**
         * Set true only where the session gives up for good. The watchdog's onFinish reports a
         * result only when this is true and retrying is false.
         */
        public boolean paused;
        public boolean resumable;
        public final String tag;
        /**
         * If it is null or empty, the first downloader replaces it with the default folder, so
         * later retries write to that same folder.
         */
        public String saveDir;
        /**
         * True when an attempt ended on a failure or on the preference stop flag. onPostExecute
         * and the tick timer choose their branches from this together with retrying.
         */
        public boolean stopped;
        /**
         * The length handed to the per-second tick timer, in milliseconds.
         */
        public int remainingMillis;
        /**
         * Planned length in milliseconds, fixed at construction. The tick title shows totalMillis
         * / 1000 as the total.
         */
        public int totalMillis;
        /**
         * Time budget for the read loop in seconds. Each downloader stops reading this many
         * seconds after its loop begins. The tick timer's retry branch lowers it, so the next
         * attempt covers only the time that is left.
         */
        public int totalSeconds;
        /**
         * Set by handleResult for the completed result. The next tick then clears notifications
         * and stops ticking.
         */
        public boolean finished;

        static {
            String[] encoded = {"ScKit-5f50af68b17aa59077d23546e361ee00", "ScKit-190657ef2a5c62a8f5ea08b94f1242c3",
                    "ScKit-77eabcf8f1ee50fca4d3e477190b01a5", "ScKit-c5b90493a8fd0ccb9ed3ff4dc5c8767b",
                    "ScKit-780e94321256429d462c412da245fa36", "ScKit-33f89f9d1bb00a37db414b6e8d6758be",
                    "ScKit-f55f035031071ec94cf3b8795d449e69"};
            String[] decoded = new String[7];
            decoded[0] = StringDecoder.decode(encoded[0]);
            decoded[3] = StringDecoder.decode(encoded[3]);
            decoded[4] = StringDecoder.decode(encoded[4]);
            decoded[1] = StringDecoder.decode(encoded[1]);
            decoded[6] = StringDecoder.decode(encoded[6]);
            decoded[5] = StringDecoder.decode(encoded[5]);
            decoded[2] = StringDecoder.decode(encoded[2]);
            stringTable = decoded;
        }

        /**
         * The fields must all be set before the last statement, because execute runs onPreExecute,
         * which needs context, and the downloader's failure paths need prefs.
         */
        public RecordingSession(Activity activity, String url, int durationMin, String fileName, boolean resumable, String saveDir) {
            this.stopRequested = false;
            this.streamOpened = false;
            this.paused = false;
            this.tag = stringTable[0];
            this.stopped = false;
            this.finished = false;
            this.context = activity;
            this.url = url;
            // Uses int arithmetic, so durationMin must stay at or below 35,791 for the product to
            // stay positive. 30 minutes gives 1,800,000 ms here and 1800 in totalSeconds.
            this.remainingMillis = durationMin * 1000 * 60;
            this.totalMillis = this.remainingMillis;
            this.totalSeconds = durationMin * 60;
            this.resumable = resumable;
            this.saveDir = saveDir;
            this.fileName = fileName;
            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            // execute uses AsyncTask's serial executor, so this download waits behind any other
            // task started with execute.
            new StreamDownloader().execute();
        }

        /**
         * Each downloader's onPreExecute calls this, so it runs again on every retry. It clears
         * earlier notifications, posts an indeterminate recording notification and restarts the
         * watchdog. The started toast appears only on the first attempt.
         */
        public void startRecording() {
            // cancelAll removes every notification this app has posted, including the 455 result
            // from an earlier handleResult.
            if (notificationManager != null) notificationManager.cancelAll();
            if (channelManager != null) channelManager.cancelAll();
            if (!retrying) Toast.makeText(context, context.getResources().getString(R.string.download_started), Toast.LENGTH_SHORT).show();

            notificationManager = (NotificationManager) context.getSystemService(stringTable[2]);
            // A fresh compat builder for each attempt. The tick timer and showStopAction use it on
            // versions below API 26.
            notificationBuilder = new NotificationCompat.Builder(context);
            Notification notif;

            // From API 26 a notification needs a channel. The platform builder with setChannelId
            // is used there, and older versions use the compat builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelName = context.getResources().getString(R.string.recording_dots);
                String channelId = stringTable[3];
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
                notification = new Notification.Builder(context)
                        .setContentTitle(context.getResources().getString(R.string.live_recording))
                        .setContentText(context.getResources().getString(R.string.recording_dots))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setChannelId(channelId)
                        .setProgress(100, 0, true)
                        .build();
                // The channel must exist before the notify call below, or API 26 and later won't
                // show the notification. Creating a channel that already exists does not duplicate
                // it, so doing this on each retry adds no extra channels.
                notificationManager.createNotificationChannel(channel);
                notif = notification;
            } else {
                notificationBuilder.setContentTitle(context.getResources().getString(R.string.live_recording))
                        .setProgress(100, 0, true)
                        .setContentText(context.getResources().getString(R.string.recording_dots))
                        .setSmallIcon(R.mipmap.ic_launcher);
                notif = notificationBuilder.build();
            }
            notificationManager.notify(notificationId, notif);

            // Cancel the previous watchdog before replacing it, so that a retry does not leave two
            // of them ticking.
            if (timeoutTimer != null) timeoutTimer.cancel();
            // Watchdog: 20 s with a 1 s interval. Each tick checks whether the downloader has set
            // streamOpened, meaning the stream answered and writing began. If that never happens
            // within 20 s, onFinish decides what to do.
            timeoutTimer = new CountDownTimer(20000L, 1000L) {
                private static String[] stringTable;

                static {
                    String[] encoded = {"ScKit-33f89f9d1bb00a37db414b6e8d6758be", "ScKit-68fbb616603e831dc436ada50d372f95",
                            "ScKit-cd4f4ac872bb19a33d8d5aa73e20fddd",
                            "ScKit-faa3b132da4db9513822a858b67952c67cf41b734b71cc317c3a369c286f74df"};
                    String[] decoded = new String[4];
                    decoded[0] = StringDecoder.decode(encoded[0]);
                    decoded[2] = StringDecoder.decode(encoded[2]);
                    decoded[3] = StringDecoder.decode(encoded[3]);
                    decoded[1] = StringDecoder.decode(encoded[1]);
                    stringTable = decoded;
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Logs the milliseconds left on the watchdog each second.
                    String prefix = stringTable[1];
                    Log.e(stringTable[2], prefix + millisUntilFinished);
                    // streamOpened is set by the download thread just before the read loop starts.
                    // The first tick that sees it hands control over to the tick timer.
                    if (streamOpened) {
                        String logMsg = prefix + millisUntilFinished;
                        Log.e(stringTable[3], logMsg);
                        // cancel stops further watchdog ticks and also suppresses its onFinish, so
                        // a successful handoff never reaches the failure check.
                        cancel();
                        // remainingMillis is read at handoff time. After the retry branch has
                        // lowered it, the next attempt's tick timer is shorter. Each handoff
                        // creates a new timer.
                        tickTimer = new CountDownTimer(remainingMillis, 1000L) {
                            private static String[] stringTable;

                            static {
                                String[] encoded = {"ScKit-b5031c77526ee8e95faf0a56e08d8c65",
                                        "ScKit-b91d2a5084916a5231a493c128069b7c",
                                        "ScKit-5f50af68b17aa59077d23546e361ee00",
                                        "ScKit-c5b90493a8fd0ccb9ed3ff4dc5c8767b",
                                        "ScKit-77471d7be211d5438786c4945222edc6",
                                        "ScKit-b87e89bff6dcaa43bd1917a460bd33f07c616c826606ac7b4a3e2136350df51f",
                                        "ScKit-1117edc71b607447cb1bb8008d6e2151",
                                        "ScKit-678228b40457e77799684b03174d80c2",
                                        "ScKit-8edb87a19ea9af3b00444761ab641b7a",
                                        "ScKit-3c99a09f88ce0e89a4b9b92936ee2f08",
                                        "ScKit-ad0b0d612cc35b178817f293d75a51e221274a18a2915958deb1e2a917c94b92",
                                        "ScKit-f55f035031071ec94cf3b8795d449e69"};
                                String[] decoded = new String[12];
                                decoded[5] = StringDecoder.decode(encoded[5]);
                                decoded[0] = StringDecoder.decode(encoded[0]);
                                decoded[7] = StringDecoder.decode(encoded[7]);
                                decoded[9] = StringDecoder.decode(encoded[9]);
                                decoded[4] = StringDecoder.decode(encoded[4]);
                                decoded[11] = StringDecoder.decode(encoded[11]);
                                decoded[3] = StringDecoder.decode(encoded[3]);
                                decoded[8] = StringDecoder.decode(encoded[8]);
                                decoded[2] = StringDecoder.decode(encoded[2]);
                                decoded[1] = StringDecoder.decode(encoded[1]);
                                decoded[10] = StringDecoder.decode(encoded[10]);
                                decoded[6] = StringDecoder.decode(encoded[6]);
                                stringTable = decoded;
                            }

                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Three cases follow: still recording (advance the counter,
                                // refresh the notification, log and save status), stopped with a
                                // retry pending (shrink the remaining time and stop ticking), or
                                // stopped for good (clear notifications and report).
                                boolean isStopped = stopped;
                                String logTag = stringTable[0];
                                if (!isStopped) {
                                    int[] counters = RecordingHelper.getCounters(RecordingHelper.this);
                                    // count is the value before the increment. A fresh helper
                                    // starts the slot at 1, so the first tick shows 00:00:01.
                                    // Nothing here resets the slot, so it keeps counting across
                                    // retries.
                                    int count = counters[0];
                                    counters[0] = count + 1;
                                    String separator = stringTable[1];
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // Writes false under a table key on every tick, before the
                                        // notification is rebuilt.
                                        prefs = PreferenceManager.getDefaultSharedPreferences(context);
                                        SharedPreferences.Editor editor = prefs.edit();
                                        editor.putBoolean(stringTable[2], false);
                                        editor.apply();
                                        NotificationActivity.createPendingIntent(notificationId, context);
                                        String channelId = stringTable[3];
                                        // The title reads as elapsed/total, for example
                                        // formatElapsed(65) and formatElapsed(1800) for 65 s into
                                        // a 30 min recording.
                                        // setSound(null, null) keeps the 1 s updates silent.
                                        notification = new Notification.Builder(context)
                                                .setContentTitle(context.getResources().getString(R.string.recording_dots) + RecordingHelper.this.formatElapsed(count) + separator + RecordingHelper.this.formatElapsed(totalMillis / 1000))
                                                .setSmallIcon(R.mipmap.ic_launcher)
                                                .setChannelId(channelId)
                                                .setSound(null, null)
                                                .build();
                                        // The channel is created again on each tick. notify with
                                        // the same notificationId replaces the notification rather
                                        // than adding another.
                                        NotificationChannel channel = new NotificationChannel(channelId, context.getResources().getString(R.string.recording_dots), NotificationManager.IMPORTANCE_LOW);
                                        notificationManager.createNotificationChannel(channel);
                                        notificationManager.notify(notificationId, notification);
                                    } else {
                                        // Before API 26 only the text changes on the builder from
                                        // startRecording, which keeps the stop action that
                                        // showStopAction added.
                                        notificationBuilder.setContentText(context.getResources().getString(R.string.recording_dots) + RecordingHelper.this.formatElapsed(count) + separator + RecordingHelper.this.formatElapsed(totalMillis / 1000));
                                        notificationManager.notify(notificationId, notificationBuilder.build());
                                    }
                                    // Once handleResult has marked completion, clear the
                                    // notification just posted and stop ticking.
                                    if (finished) {
                                        notificationManager.cancelAll();
                                        tickTimer.cancel();
                                    }
                                    String logMsg = stringTable[4] + RecordingHelper.this.formatElapsed(count) + stringTable[5] + RecordingHelper.this.formatElapsed((int) (millisUntilFinished / 1000L)) + stringTable[6] + remainingMillis + stringTable[7] + totalSeconds;
                                    Log.e(logTag, logMsg);
                                    // Each tick overwrites the saved status with a table value, so
                                    // while recording the key does not hold a final result.
                                    RecordingHelper.this.saveRecordingStatus(context, stringTable[8]);
                                } else if (retrying) {
                                    // For example 1800 s planned with 300 s recorded leaves 1500
                                    // s, giving remainingMillis 1,500,000 ms. This relies on the
                                    // counter slot counting all seconds recorded so far, so it is
                                    // taken from the planned total, not from an earlier remainder.
                                    totalSeconds = totalMillis / 1000 - RecordingHelper.getCounters(RecordingHelper.this)[0];
                                    // The next handoff reads this as the length of its tick timer.
                                    remainingMillis = totalSeconds * 1000;
                                    String logMsg = stringTable[9] + remainingMillis;
                                    Log.e(logTag, logMsg);
                                    // Ticking stops here. onPostExecute, which has already
                                    // scheduled the retry or will do so, reports the outcome.
                                    tickTimer.cancel();
                                } else {
                                    // stopped without retrying means the read loop saw the
                                    // preference stop flag, so the session ends and handleResult
                                    // posts the result.
                                    Log.e(logTag, stringTable[10]);
                                    notificationManager.cancelAll();
                                    tickTimer.cancel();
                                    handleResult(stringTable[11]);
                                }
                            }

                            @Override
                            public void onFinish() {
                                // The planned time is up. Flag the read loop to exit on its next
                                // buffer.
                                tickTimer.cancel();
                                stopRequested = true;
                            }
                        };
                        tickTimer.start();
                    }
                }

                @Override
                public void onFinish() {
                    // The watchdog ran 20 s without streamOpened. Only a session that has already
                    // given up and is not retrying gets a result here. In every other case the
                    // downloader's onPostExecute deals with the outcome.
                    cancel();
                    if (!retrying && paused) {
                        handleResult(stringTable[0]);
                    }
                }
            };
            timeoutTimer.start();
        }

        /**
         * Replaces the progress notification with a one-line final status under id 455. result is
         * matched against three fixed values. Any other value still posts the notification, but
         * without text, and makes no saveRecordingStatus call.
         */
        public final void handleResult(String result) {
            // Clearing the progress notification and cancelling the tick timer first stops any
            // later tick from reposting progress over the result.
            notificationManager.cancelAll();
            if (tickTimer != null) tickTimer.cancel();
            statusBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(context.getResources().getString(R.string.live_recording));

            // result is compared with three table entries by equals, so a caller passing resource
            // text gets a labelled result only if that text equals one of the entries.
            String completedStatus = stringTable[4];
            if (result.equals(completedStatus)) {
                RecordingHelper.this.saveRecordingStatus(context, completedStatus);
                // Only the completed result sets finished, and the tick timer checks it.
                finished = true;
                statusBuilder.setContentText(context.getResources().getString(R.string.download_completed));
                if (!retrying) Toast.makeText(context, context.getResources().getString(R.string.download_completed), Toast.LENGTH_SHORT).show();
            } else if (result.equals(stringTable[5])) {
                RecordingHelper.this.saveRecordingStatus(context, stringTable[5]);
                statusBuilder.setContentText(context.getResources().getString(R.string.download_failed));
                if (!retrying) Toast.makeText(context, context.getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
            } else if (result.equals(stringTable[6])) {
                RecordingHelper.this.saveRecordingStatus(context, stringTable[6]);
                statusBuilder.setContentText(context.getResources().getString(R.string.download_stopped));
                if (!retrying) Toast.makeText(context, context.getResources().getString(R.string.download_stopped), Toast.LENGTH_SHORT).show();
            }
            // Kept in a field so that the next startRecording can clear this result notification.
            channelManager = (NotificationManager) context.getSystemService(stringTable[2]);
            channelManager.notify(455, statusBuilder.build());
        }

        /**
         * Runs right after startRecording in onPreExecute. Before API 26 it adds a stop action to
         * the compat builder. The notification already posted lacks the action, but each tick
         * builds from this builder, so the action appears from the first tick. startRecording made
         * a fresh builder just before, so each attempt's builder carries one action.
         */
        public void showStopAction() {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(stringTable[0], false);
            editor.apply();
            // The pending intent is keyed by notificationId, the same id as the progress
            // notification.
            PendingIntent stopIntent = NotificationActivity.createPendingIntent(notificationId, context);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                notificationBuilder.addAction(R.drawable.stop_icon, stringTable[1], stopIntent);
            }
        }

        /**
         * One connection attempt. An AsyncTask can run only once, so each retry builds a new
         * instance, and these fields record whether this attempt got as far as opening the file.
         */
        @SuppressLint("StaticFieldLeak")
        public class StreamDownloader extends AsyncTask<Void, Void, Void> {
            private static String[] stringTable;
            public File targetFile = null;
            /**
             * Non-null once the file has been opened. onPostExecute uses this to tell failures
             * after the file opened from failures before it.
             */
            public FileOutputStream fileOutput = null;

            static {
                String[] encoded = {"ScKit-cdadde079e916a306c36091ca5684bb6", "ScKit-b9d67d9b7a5668329f3aaabc3e8fe606",
                        "ScKit-5f50af68b17aa59077d23546e361ee00", "ScKit-7d07be7e3e13aecbf256b2a52227050d",
                        "ScKit-1c5ef4ae8570f9424ec727d6f94da155d0ace77f44ef91e0969468a2c64a1acd",
                        "ScKit-b6d315da21f659091464fd940f906476", "ScKit-4af27a950389959186f2cd7070e43597",
                        "ScKit-c9224464d2ef56461736e3739bf6ce84", "ScKit-d4baa856a9f43cb237b25acb29df7c8f",
                        "ScKit-9bbbf994cb719e85da223b16235f882d", "ScKit-5f38ac1cf4979d51b20d2b94307b296a",
                        "ScKit-da5ca44ddd4d8e1bf2ed9431dbfffc6d"};
                String[] decoded = new String[12];
                decoded[1] = StringDecoder.decode(encoded[1]);
                decoded[0] = StringDecoder.decode(encoded[0]);
                decoded[8] = StringDecoder.decode(encoded[8]);
                decoded[2] = StringDecoder.decode(encoded[2]);
                decoded[11] = StringDecoder.decode(encoded[11]);
                decoded[3] = StringDecoder.decode(encoded[3]);
                decoded[10] = StringDecoder.decode(encoded[10]);
                decoded[7] = StringDecoder.decode(encoded[7]);
                decoded[4] = StringDecoder.decode(encoded[4]);
                decoded[5] = StringDecoder.decode(encoded[5]);
                decoded[6] = StringDecoder.decode(encoded[6]);
                decoded[9] = StringDecoder.decode(encoded[9]);
                stringTable = decoded;
            }

            public StreamDownloader() {}

            @Override
            public Void doInBackground(Void... params) {
                String suffix = stringTable[0];
                String tag = stringTable[1];
                // key names the preference flag that the read loop polls and that the failure
                // paths set true.
                String key = stringTable[2];

                try {
                    // A new connection for each attempt. No range header is sent, so a retry
                    // receives whatever the server sends from the start and appends it to the
                    // file.
                    HttpURLConnection connection = (HttpURLConnection) new URL(RecordingSession.this.url).openConnection();
                    connection.setRequestMethod(stringTable[3]);
                    connection.setUseCaches(false);
                    connection.connect();
                    // Any status other than 200, including 206 and other 2xx codes, counts as
                    // failure. The attempt sets the flag, marks itself stopped and retrying, and
                    // returns before any file is opened, so fileOutput stays null.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        String errorMsg = stringTable[4] + connection.getResponseCode() + stringTable[5] + connection.getResponseMessage();
                        Log.e(tag, errorMsg);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean(key, true);
                        editor.apply();
                        stopped = true;
                        retrying = true;
                        streamOpened = false;
                        return null;
                    }

                    String separator = stringTable[6];
                    // No folder chosen: fall back to a folder under the public Documents folder
                    // from KitKat onward, or under external storage before that. The result is
                    // stored back into saveDir for later retries.
                    if (saveDir == null || saveDir.equals("")) {
                        int sdk = Build.VERSION.SDK_INT;
                        String parentDir = stringTable[7];
                        String folderName = stringTable[8];
                        File dir;
                        if (sdk >= Build.VERSION_CODES.KITKAT) {
                            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folderName);
                        } else {
                            dir = new File(Environment.getExternalStorageDirectory() + separator + parentDir, folderName);
                        }
                        // mkdirs creates any missing parents. If it fails, the FileOutputStream
                        // below throws, and the catch treats that as a failure to retry.
                        if (!dir.exists()) dir.mkdirs();
                        // Builds the same path as dir above, as text.
                        String finalDir = sdk >= Build.VERSION_CODES.KITKAT
                                ? String.valueOf(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folderName))
                                : String.valueOf(new File(Environment.getExternalStorageDirectory() + separator + parentDir, folderName));
                        saveDir = finalDir;
                    }

                    // Once a name has been chosen, every retry keeps writing to that same file.
                    if (altFileName != null && !altFileName.equals("")) {
                        targetFile = new File(saveDir + separator + altFileName);
                    } else {
                        // contains, not endsWith, so a name that holds the suffix anywhere gets
                        // nothing appended.
                        if (!fileName.contains(suffix)) {
                            fileName = fileName + suffix;
                        }
                        targetFile = new File(saveDir + separator + fileName);
                        // Until this session has chosen a name, an existing file belongs to an
                        // earlier recording and gets a date-prefixed sibling, even on a retry.
                        if (targetFile.exists()) {
                            // Locale.US keeps the date prefix in ASCII digits whatever the device
                            // locale.
                            SimpleDateFormat dateFormat = new SimpleDateFormat(stringTable[9], Locale.US);
                            Date currentDate = new Date();
                            altFileName = dateFormat.format(currentDate) + stringTable[10] + fileName;
                            targetFile = new File(saveDir + separator + altFileName);
                        } else {
                            // Recording the chosen name makes the next attempt take the first
                            // branch and write to this same file.
                            altFileName = fileName;
                        }
                    }

                    // Append mode: a retry adds to the end of the file instead of truncating what
                    // earlier attempts wrote.
                    fileOutput = new FileOutputStream(targetFile, true);
                    BufferedOutputStream output = new BufferedOutputStream(fileOutput);
                    InputStream input = new BufferedInputStream(connection.getInputStream());
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // Whole seconds. Starting at second 1,000,000 with totalSeconds 1800, the loop
                    // may read while the clock is below 1,001,800.
                    long endTime = (System.currentTimeMillis() / 1000L) + totalSeconds;
                    // Tells the watchdog that data is about to flow, so its next tick starts the
                    // tick timer.
                    streamOpened = true;
                    stopped = false;

                    // The read comes first in the condition, so a buffer read after the time runs
                    // out or after stopRequested is set is never written. A read of -1 at end of
                    // stream also ends the loop normally, leaving stopped false.
                    while ((bytesRead = input.read(buffer)) != -1 && System.currentTimeMillis() / 1000L < endTime && !stopRequested) {
                        // The preferences are read again on each buffer, so a stop flag written
                        // elsewhere ends the loop within one buffer of arriving.
                        prefs = PreferenceManager.getDefaultSharedPreferences(context);
                        stopped = prefs.getBoolean(key, false);
                        if (!stopped) {
                            // Receiving data clears the failure state, so a later drop starts
                            // again with a full set of retries.
                            retryCount = 0;
                            retrying = false;
                            output.write(buffer, 0, bytesRead);
                        } else {
                            // A stop requested by the user: clearing retrying makes onPostExecute
                            // schedule no retry, and the tick timer takes its final-report branch.
                            stopped = true;
                            retryCount = 0;
                            retrying = false;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean(key, true);
                            editor.apply();
                            break;
                        }
                    }

                    // Closing the buffered stream flushes what remains in its buffer to the file.
                    output.close();
                    input.close();
                    return null;
                } catch (Exception e) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(key, true);
                    editor.apply();
                    stopped = true;
                    retrying = true;
                    streamOpened = false;
                    Log.e(tag, stringTable[11] + e.getMessage());
                    return null;
                }
            }

            @Override
            public void onPreExecute() {
                // Runs on the UI thread before doInBackground, so the notification and the
                // watchdog exist before streamOpened can be set.
                super.onPreExecute();
                RecordingSession.this.startRecording();
                RecordingSession.this.showStopAction();
            }

            @Override
            public void onPostExecute(Void result) {
                try {
                    if (fileOutput != null) {
                        // Not stopped means the loop ended at end of stream, at its end time or on
                        // stopRequested, and all of these count as completed.
                        if (!stopped) {
                            handleResult(context.getResources().getString(R.string.completed));
                        } else if (retrying) {
                            // Retries remain. Post a new attempt 10 s later. A Handler created
                            // here binds to the main looper, because onPostExecute runs on the UI
                            // thread.
                            if (retryCount < RecordingHelper.getMaxRetries(RecordingHelper.this)) {
                                retrying = true;
                                new Handler().postDelayed(new Runnable() {
                                    private static String[] stringTable;

                                    static {
                                        String[] encoded = {"ScKit-6560d7a5cbd1b9109eb71bf519971718",
                                                "ScKit-4af27a950389959186f2cd7070e43597",
                                                "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"};
                                        String[] decoded = new String[3];
                                        decoded[2] = StringDecoder.decode(encoded[2]);
                                        decoded[1] = StringDecoder.decode(encoded[1]);
                                        decoded[0] = StringDecoder.decode(encoded[0]);
                                        stringTable = decoded;
                                    }

                                    @Override
                                    public void run() {
                                        // Incremented before the attempt, so the first retry's
                                        // toast shows 1 with the maximum of 5.
                                        retryCount++;
                                        String message = stringTable[0] + retryCount + stringTable[1] + RecordingHelper.getMaxRetries(RecordingHelper.this) + stringTable[2];
                                        RecordingHelper.showToast(context, message);
                                        new StreamDownloader().execute();
                                    }
                                }, 10000L);
                            } else {
                                // Out of retries: show the failure toast, mark the session paused
                                // so the watchdog can report, and post the failed result.
                                RecordingHelper.showToast(context,
                                        context.getResources().getString(R.string.DownloadFailed));
                                retrying = false;
                                paused = true;
                                handleResult(context.getResources().getString(R.string.failed));
                            }
                        }
                    } else if (retrying) {
                        if (retryCount < RecordingHelper.getMaxRetries(RecordingHelper.this)) {
                            retrying = true;
                            new Handler().postDelayed(new Runnable() {
                                private static String[] stringTable;

                                static {
                                    String[] encoded = {"ScKit-6560d7a5cbd1b9109eb71bf519971718",
                                            "ScKit-4af27a950389959186f2cd7070e43597",
                                            "ScKit-c25bb95bf3ec78b9a68bb9587f5b1a6e"};
                                    stringTable = new String[]{StringDecoder.decode(encoded[0]),
                                            StringDecoder.decode(encoded[1]),
                                            StringDecoder.decode(encoded[2])};
                                }

                                @Override
                                public void run() {
                                    retryCount++;
                                    String message = stringTable[0] + retryCount + stringTable[1] + RecordingHelper.getMaxRetries(RecordingHelper.this) + stringTable[2];
                                    RecordingHelper.showToast(context, message);
                                    new StreamDownloader().execute();
                                }
                            }, 10000L);
                        } else {
                            retrying = false;
                            paused = true;
                            handleResult(context.getResources().getString(R.string.failed));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    paused = true;
                    handleResult(context.getResources().getString(R.string.failed));
                }
                super.onPostExecute(result);
            }
        }
    }

    /**
     * Enlarges a focused view to 1.12 times and shrinks it back, choosing backgrounds by the
     * view's tag. Each constructor overload stores the same two fields as the plain Activity one.
     */
    public static class FocusHighlighter implements View.OnFocusChangeListener {
        private static String[] stringTable;
        public View view;
        public Activity activity;

        static {
            String[] encoded = {"ScKit-37b1150dac55217b6dc46c7bc9d94b3b", "ScKit-00a8e82f6982398356df851e34905f25",
                    "ScKit-73b56f4aa8b6b5cd3508a5f1b0dc67c0", "ScKit-d9467c0aea2bea0ea277e2d045ed7d21",
                    "ScKit-18db97672fa7614b7576ae0e7ecce6da"};
            String[] decoded = new String[5];
            decoded[1] = StringDecoder.decode(encoded[1]);
            decoded[0] = StringDecoder.decode(encoded[0]);
            decoded[2] = StringDecoder.decode(encoded[2]);
            decoded[3] = StringDecoder.decode(encoded[3]);
            decoded[4] = StringDecoder.decode(encoded[4]);
            stringTable = decoded;
        }

        public FocusHighlighter(View v, CheckAppupdateActivity activity) {
            this.view = v;
            this.activity = activity;
        }

        public FocusHighlighter(View v, MultiUserActivity activity) {
            this.view = v;
            this.activity = activity;
        }

        public FocusHighlighter(View v, RateUsActivity activity) {
            this.view = v;
            this.activity = activity;
        }

        public FocusHighlighter(View v, NewDashboardActivity activity) {
            this.view = v;
            this.activity = activity;
        }

        public FocusHighlighter(View v, RecordingActivity activity) {
            this.view = v;
            this.activity = activity;
        }

        public FocusHighlighter(View v, VodActivityNewFlowSubCategories activity) {
            this.view = v;
            this.activity = activity;
        }

        public FocusHighlighter(View v, NSTIJKPlayerSkyActivity activity) {
            this.view = v;
            this.activity = activity;
        }

        public FocusHighlighter(View v, Activity activity) {
            this.view = v;
            this.activity = activity;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Without an activity, nothing changes: no animation and no background.
            if (activity == null) return;

            String blueEffectTag = stringTable[2];
            String logoutEffectTag = stringTable[3];
            String backEffectTag = stringTable[4];
            // 1.12 when focused and 1.0 otherwise, passed to both animations.
            float scale = hasFocus ? 1.12f : 1.0f;

            if (hasFocus) {
                // The tag is read from the view given to the constructor, while the background is
                // set on the view passed to this callback. The two differ if the listener is
                // registered on another view.
                if (view != null && view.getTag() != null) {
                    if (view.getTag().equals(backEffectTag)) {
                        animateFocusPrimary(scale);
                        animateFocusSecondary(scale);
                        v.setBackgroundResource(R.drawable.back_btn_effect);
                        return;
                    } else if (view.getTag().equals(logoutEffectTag)) {
                        animateFocusPrimary(scale);
                        animateFocusSecondary(scale);
                        v.setBackgroundResource(R.drawable.logout_btn_effect);
                        return;
                    } else if (view.getTag().equals(blueEffectTag)) {
                        animateFocusPrimary(scale);
                        animateFocusSecondary(scale);
                        v.setBackgroundResource(R.drawable.blue_btn_effect);
                        return;
                    }
                }
                // Focus on a view with no matching tag only swaps the background to the checkbox
                // selector and does not scale.
                v.setBackground(activity.getResources().getDrawable(R.drawable.selector_checkbox));
            } else if (!hasFocus) {
                // Losing focus always animates back to 1.0. It resets the background only for the
                // three known tags.
                animateFocusPrimary(1.0f);
                animateFocusSecondary(1.0f);
                if (view != null && view.getTag() != null) {
                    if (view.getTag().equals(backEffectTag)) {
                        v.setBackgroundResource(R.drawable.black_button_dark);
                    }
                }
                if (view != null && view.getTag() != null) {
                    if (view.getTag().equals(logoutEffectTag)) {
                        v.setBackgroundResource(R.drawable.black_button_dark);
                    }
                }
                if (view != null && view.getTag() != null) {
                    if (view.getTag().equals(blueEffectTag)) {
                        v.setBackgroundResource(R.drawable.black_button_dark);
                    }
                }
            }
        }

        /**
         * Animates the table-named float property from its current value to scale over 150 ms.
         * Calls overlap if focus flips quickly, and the later animator sets the final value.
         */
        public final void animateFocusPrimary(float scale) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, stringTable[0], scale);
            anim.setDuration(150L);
            anim.start();
        }

        public final void animateFocusSecondary(float scale) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(view, stringTable[1], scale);
            anim.setDuration(150L);
            anim.start();
        }
    }

    /**
     * Parses programme data on a background thread, then hands the programmes to the callback
     * through SaveEpgTask. The boolean result tells onPostExecute whether to save or to report
     * failure.
     */
    @SuppressLint("StaticFieldLeak")
    public static class EpgLoader extends AsyncTask<Void, Boolean, Boolean> {
        private static String[] stringTable;
        public XmlTvParser parser;
        public final Context context;
        public final EpgCallback listener;
        public ArrayList<XMLTVProgrammePojo> programmes;
        /**
         * The static block runs before any instance exists, so this initializer has a value. The
         * constructor then overwrites it.
         */
        public String channelId = stringTable[0];

        static {
            String[] encoded = {"ScKit-3fe95e73f38b41824dd0aee881331feb", "ScKit-77d2a1a454caaa7fb9984747f2b587aa",
                    "ScKit-6b65749e2053d8596d03ed5fa6327b12", "ScKit-a0cb5bd00f8a73a327deb532ab6b9eb9",
                    "ScKit-cd4f991d1205c660f469aa76bef0a8a6", "ScKit-a9a7fffb283c101ff0e45841f4106908",
                    "ScKit-6c3f4e1e1dd546e10d93ef259be8d9dc", "ScKit-0152b8e423b3126f12b1c9c00c4aef08",
                    "ScKit-18db97672fa7614b7576ae0e7ecce6da", "ScKit-d9467c0aea2bea0ea277e2d045ed7d21"};
            String[] decoded = new String[10];
            decoded[5] = StringDecoder.decode(encoded[5]);
            decoded[6] = StringDecoder.decode(encoded[6]);
            decoded[3] = StringDecoder.decode(encoded[3]);
            decoded[8] = StringDecoder.decode(encoded[8]);
            decoded[9] = StringDecoder.decode(encoded[9]);
            decoded[7] = StringDecoder.decode(encoded[7]);
            decoded[0] = StringDecoder.decode(encoded[0]);
            decoded[1] = StringDecoder.decode(encoded[1]);
            decoded[4] = StringDecoder.decode(encoded[4]);
            decoded[2] = StringDecoder.decode(encoded[2]);
            stringTable = decoded;
        }

        public EpgLoader(int channelId, Context context, EpgCallback listener) {
            // The int id becomes decimal text, so 42 is stored as "42".
            this.channelId = String.valueOf(channelId);
            this.context = context;
            this.listener = listener;
        }

        @Override
        public Boolean doInBackground(Void... v) {
            String logTag = stringTable[1];
            Log.e(logTag, stringTable[2]);
            parser = new XmlTvParser();
            Log.e(logTag, stringTable[3]);
            parser.parse(context);
            Log.e(logTag, stringTable[4]);
            programmes = parser.getProgrammes();
            Log.e(logTag, stringTable[5]);

            // True only for a non-null list with at least one programme.
            boolean hasProgrammes = (programmes != null && programmes.size() > 0);
            if (hasProgrammes) {
                // Existing EPG for the channel is cleared only once new programmes were parsed,
                // unless the id equals the default marker.
                if (!channelId.equals(stringTable[0])) {
                    if (listener != null) {
                        listener.clearEpg(channelId);
                    }
                }
                Log.e(logTag, stringTable[6] + programmes.size());
            } else if (listener != null && listener.getEpgCount(channelId) != 0) {
                listener.updateImportStatus(stringTable[7], stringTable[8], channelId);
                return true;
            } else {
                // No programmes parsed and none stored, or no listener: onPostExecute reports
                // failure.
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean success) {
            String statusField = stringTable[7];
            // The failure status update is wrapped in try, so a null listener or a callback error
            // does not escape onPostExecute.
            if (!success) {
                try {
                    listener.updateImportStatus(statusField, stringTable[9], channelId);
                } catch (Exception ignored) {
                    // a failed status update is ignored
                }
                return;
            }

            // epgLoading is cleared only on success, because the false branch has already
            // returned.
            AppConfig.epgLoading = false;
            // Success with stored data only, where programmes is empty, ends here with nothing to
            // save.
            if (programmes == null || programmes.size() <= 0) return;

            try {
                // The thread pool executor runs the save alongside other tasks instead of queuing
                // it behind the serial executor.
                refreshTask = new SaveEpgTask(context)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception ex) {
                try {
                    listener.updateImportStatus(statusField, stringTable[0], channelId);
                } catch (Exception ignored) {
                    // a failed status update is ignored
                }
            }
        }

        @Override
        public void onPreExecute() {}

        @SuppressLint("StaticFieldLeak")
        public class SaveEpgTask extends AsyncTask<String, Integer, Boolean> {
            private static String[] stringTable;
            /**
             * Set true at construction and false when the task is cancelled.
             */
            public volatile boolean running;
            public Context context;

            static {
                String[] encoded = {"ScKit-0152b8e423b3126f12b1c9c00c4aef08",
                        "ScKit-18db97672fa7614b7576ae0e7ecce6da"};
                stringTable = new String[]{StringDecoder.decode(encoded[0]),
                        StringDecoder.decode(encoded[1])};
            }

            public SaveEpgTask(Context ctx) {
                this.running = true;
                this.context = ctx;
            }

            @Override
            public void onPreExecute() {}

            @Override
            public Boolean doInBackground(String... params) {
                // Delivers 0 to onProgressUpdate on the UI thread.
                this.publishProgress(0);
                if (listener != null) {
                    // Adding must come before clearing. clear empties the very list the loader
                    // holds, so a second save would add nothing.
                    listener.addProgrammes(programmes);
                    programmes.clear();
                    // The status update runs on the background thread, after the programmes have
                    // been handed over.
                    listener.updateImportStatus(stringTable[0], stringTable[1], channelId);
                }
                return true;
            }

            @Override
            public void onProgressUpdate(Integer... progress) {}

            @Override
            public void onPostExecute(Boolean result) {}

            @Override
            public void onCancelled() {
                running = false;
            }
        }
    }

    public static native int A(String value);

    /**
     * Lists the recordings folder: the folder chosen in the folder picker, else the folder that
     * StreamDownloader falls back to under the public Documents folder.
     */
    public static File[] listRecordings(Context context) {
        // An empty saved folder falls back to the folder under the public Documents folder, built
        // the same way as the downloader's fallback from KitKat onward.
        String folder = PreferenceManager.getDefaultSharedPreferences(context).getString(stringTable[25], "");
        File dir = folder.isEmpty()
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), stringTable[26])
                : new File(folder);
        // listFiles returns null if the folder does not exist or is not a directory, so callers
        // must check for null as well as for an empty array.
        return dir.listFiles();
    }

    public static native String C(Context context);

    public static native long D(Context context);

    public static native String E(Context context, int type, String name, String url);

    public static native String F(Context context, int type, String name, String url);

    public static native String G(Context context, int type, String name, String url);

    public static native String H(Context context);

    public static native void I();

    public static native void J(Context context);

    public static native void K(EpgCallback callback, String url, Context context);

    public static native boolean L(long current, long deadline, Context context);

    public static native String M(Context context);

    public static native void N(Context context);

    public static native void O(Context context);

    public static native String P(String value);

    public static native String Q(String value);

    public static native int R(String value);

    public static native int S(String value);

    public static native void T(Context context, int duration, String url, String name, String path, String saveDir,
            String startTime, String endTime, String status);

    public static native void U(Context context, String url, int duration, String name, String path, String saveDir,
            String startTime, String endTime, String status, String hash);

    public static native void V(Context context, String url, int duration, String name, String path, String saveDir,
            String startTime, List<GetEpisdoeDetailsCallback> episodes, String endTime);

    public static native void W(Context context, String url, int duration, String name, String path, String saveDir,
            String startTime, String endTime, int status);

    public static native void X(Context context, String url, int duration, String name, int type, String path,
            String saveDir, String startTime, String endTime, String status, String hash);

    public static native void Y(Context context, String url, int duration, String name, String path, String saveDir,
            String startTime, String endTime, String status, String hash);

    public static native m_2 Z(Context context);

    public static native Boolean a(Context context);

    public static native m_2 a0(Context context);

    public static native void b(Context context);

    public static native m_2 b0(Context context);

    public static native PopupWindow c();

    public static native m_2 c0(Context context);

    public static int getMaxRetries(RecordingHelper helper) {
        // Read by the retry logic and the retry toasts in StreamDownloader, so changing maxRetries
        // on the helper affects sessions already running.
        return helper.maxRetries;
    }

    public static native void d0(Context context);

    public static int[] getCounters(RecordingHelper helper) {
        // Returns the array itself, not a copy, so the tick timer's increment changes the helper's
        // own counter, which the retry branch reads later.
        return helper.counters;
    }

    public static native boolean f(String name, Context context);

    public static native void f0(Context context, String message);

    public static native void g(Context context);

    public static native boolean h(Context context);

    public static native String i();

    public static native void i0(Activity activity);

    public static native void j(Context context);

    public static native void j0(Context context);

    public static native boolean k(File dir);

    public static native void l(File dir);

    public static void showToast(Context context, String message) {
        // Both retry paths call this from the main thread, through the Handler runnable or
        // onPostExecute.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static native long m(SimpleDateFormat dateFormat, String start, String end);

    public static native void m0(Context context, String message);

    public static native long n(String path, Context context);

    public static native String n0(long size);

    public static native void o(Context context);

    public static native String o0(String value);

    public static native m_2 p(Context context);

    public static native String q(String value);

    public static native long r(SimpleDateFormat dateFormat, String start, String end);

    public static native String s();

    public static native String t(String value);

    public static native int u(String value);

    @SuppressLint("HardwareIds")
    public static native String v(Context context);

    public static native int w(String value);

    public static native String x(String url, Context context);

    public static native int y(Context context);

    public static native int z(long start, long end, Context context);
}
