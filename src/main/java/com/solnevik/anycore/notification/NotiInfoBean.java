package com.solnevik.anycore.notification;

/**
 * 一条推送通知
 */
public class NotiInfoBean {
    private String open;
    private String open_value;
    private String title;
    private String content;
    private String picture;
    private String noti_id;

    public NotiInfoBean(String open, String open_value, String title, String content, String picture, String noti_id) {
        this.open = open;
        this.open_value = open_value;
        this.title = title;
        this.content = content;
        this.picture = picture;
        this.noti_id = noti_id;
    }

    public String getOpen() {
        return open;
    }

    public String getOpen_value() {
        return open_value;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }

    public String getNoti_id() {
        return noti_id;
    }
}
