/*
 * Carries one banner's settings: an image, a link, a tag and a level as text, plus integer codes
 * for apply type, full-screen flag, location, native type and version. It only stores and returns
 * values, and nothing here interprets the codes.
 */
package com.welnevia.app.tzzyzsbd.bean;

public class BannerBean {

    /**
     * Integer fields default to 0 when never set, so a reader cannot tell an unset code from an
     * explicit 0.
     */
    private int applyType;
    /**
     * String fields stay null until set, so callers reading img or url should expect null.
     */
    private String img;
    private int isFullScreen;
    private String level;
    private int locationType;
    private int nativeType;
    private String tag;
    private String url;
    private int version;

    public int getApplyType() {
        return applyType;
    }

    public String getImg() {
        return img;
    }

    public int getIsFullScreen() {
        return isFullScreen;
    }

    public String getLevel() {
        return level;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getNativeType() {
        return nativeType;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsFullScreen(int isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setNativeType(int nativeType) {
        this.nativeType = nativeType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
