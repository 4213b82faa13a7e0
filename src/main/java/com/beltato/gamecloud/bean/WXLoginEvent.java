/*
 * Event carrier for the third-party sign-in result: a type code plus the access token and openid,
 * each with a get/set pair.
 */
package com.beltato.gamecloud.bean;

/**
 * The WeChat sign-in answer posted on the EventBus; type -1 means it failed.
 */
public class WXLoginEvent {
    public int type;
    public String accessToken;
    public String openid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
