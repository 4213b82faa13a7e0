// Stand-in for the cloud-phone SDK's user bean: the order a media stream plays.
package com.zalrezo.ddy.media.bean;

public class DdyUserInfo {
    public String UCID;
    public long OrderId;
}
