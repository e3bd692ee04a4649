package app.main.core.callback.epg;

import com.nst.iptvsmarterstvbox.model.pojo.XMLTVProgrammePojo;

import java.util.ArrayList;

/**
 * Where the EPG import keeps the guide and its import status.
 */
public interface EpgCallback {

    void clearEpg(String channelId);

    int getEpgCount(String channelId);

    /**
     * Arguments run type, status, then channel id; keep that order at every call site.
     */
    void updateImportStatus(String type, String status, String channelId);

    void addProgrammes(ArrayList<XMLTVProgrammePojo> programmes);
}
