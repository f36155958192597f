package com.solnevik.anycore.bean;

/**
 * 初始化时上报的账号信息（由Gson转成json）
 */
public class YybUserInfoInit {

    /**
     * Gson uses these field names as JSON keys, so renaming one changes the reported JSON.
     */
    private String id;
    private String hash;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
