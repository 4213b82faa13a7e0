/*
 * Data holder for the home page's notice texts and banners. The same state is read and written
 * through public fields or matching get/set pairs.
 */
package com.beltato.gamecloud.bean;

import java.util.List;

/**
 * Notices and banners of the home page (/api/game/ad).
 */
public class AdvertInfo {
    /**
     * Both lists start as null; nothing here gives them a default.
     */
    public List<NoticesBean> notices;
    public List<BannersBean> banners;

    public List<NoticesBean> getNotices() {
        return notices;
    }

    public void setNotices(List<NoticesBean> notices) {
        this.notices = notices;
    }

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    /**
     * One notice line, with its text in msg.
     */
    public static class NoticesBean {
        public String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }

    /**
     * One banner entry: an image address, a link address, a title and a numeric mode.
     */
    public static class BannersBean {
        public String imgurl;
        public String url;
        public String title;
        public int mode;//4 充值

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }
    }
}
