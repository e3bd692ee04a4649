/*
 * Plain mutable holder of five strings, each with a getter and setter that do no checks, so any
 * field may be null or hold any text; the parser, the database and the tests fill and read it one
 * field at a time.
 */
package com.nst.iptvsmarterstvbox.model.pojo;

/**
 * One programme of an XMLTV guide.
 */
public class XMLTVProgrammePojo {
    private String channel;
    private String start;
    private String stop;
    private String title;
    private String desc;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
