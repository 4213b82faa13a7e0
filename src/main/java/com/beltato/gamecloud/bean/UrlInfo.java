/*
 * Data holder for the list of server base addresses, each paired with its index.
 */
package com.beltato.gamecloud.bean;

import java.util.List;

/**
 * The server base addresses by index (/api/url), as the @Request type of ApiService reads them.
 */
public class UrlInfo {
    public List<UrlsBean> urls;

    public List<UrlsBean> getUrls() {
        return urls;
    }

    public void setUrls(List<UrlsBean> urls) {
        this.urls = urls;
    }

    /**
     * One entry: index numbers it, and url is the base address for that number.
     */
    public static class UrlsBean {
        public int index;
        public String url;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
