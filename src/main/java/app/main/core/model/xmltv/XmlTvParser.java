/*
 * Streams the guide file with an XmlPullParser and builds one XMLTVProgrammePojo per programme
 * element into a list the instance keeps. parse fills that list and getProgrammes returns the same
 * object, so parse must run first, and a later parse empties and refills the list a caller already
 * holds.
 */
package app.main.core.model.xmltv;

import android.content.Context;
import android.util.Xml;

import com.nst.iptvsmarterstvbox.model.pojo.XMLTVProgrammePojo;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads the XMLTV guide that the app keeps in its files directory.
 */
public class XmlTvParser {
    public static final String GUIDE_FILE = "epg.xml";

    /**
     * Reused across calls; cleared at the start of every parse.
     */
    private final ArrayList<XMLTVProgrammePojo> programmes = new ArrayList<>();

    /**
     * One programme per programme element. A missing or unreadable file leaves no programmes.
     */
    public void parse(Context context) {
        programmes.clear();
        // A missing file throws FileNotFoundException, an IOException, which the catch turns into
        // an empty list; try-with-resources closes the stream on every path.
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), GUIDE_FILE))) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take it from the XML declaration or detect it
            // itself.
            parser.setInput(in, null);
            XMLTVProgrammePojo programme = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (tag.equals("programme")) {
                        programme = new XMLTVProgrammePojo();
                        // Attributes are read with no namespace; an absent attribute becomes null.
                        programme.setChannel(parser.getAttributeValue(null, "channel"));
                        programme.setStart(parser.getAttributeValue(null, "start"));
                        programme.setStop(parser.getAttributeValue(null, "stop"));
                    } else if (programme != null && tag.equals("title")) {
                        // nextText consumes the text and the element's end tag, so the loop never
                        // sees the title's end tag. A title or desc outside any programme, with
                        // programme still null, is ignored.
                        programme.setTitle(parser.nextText());
                    } else if (programme != null && tag.equals("desc")) {
                        programme.setDesc(parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("programme")) {
                    // Added at the end tag, then reset so a stray title or desc after it is
                    // ignored.
                    programmes.add(programme);
                    programme = null;
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // An error part way through drops the programmes already collected, so the result is
            // all of the file or nothing.
            programmes.clear();
        }
    }

    public ArrayList<XMLTVProgrammePojo> getProgrammes() {
        return programmes;
    }
}
