/*
 * Data holder for the signed-in user. It covers identity and token, the account type and
 * first-login flag, the trial time, the working-day and holiday play limits in seconds along with
 * their time ranges and switches, and the VIP state. Most fields have get/set pairs; the switch
 * and range fields have getters only.
 */
package com.beltato.gamecloud.bean;

/**
 * The signed-in user as /api/user/Login and /api/user/info return it.
 */
public class UserInfo {
    /**
     * Identity fields: userid and token come back from sign-in, while nickname and headimg
     * describe the profile.
     */
    public String userid;
    public String token;
    public String nickname;
    public String headimg;
    public int usertype;//1 家长号 2 子帐号
    public int firstlogin;
    public long thetrialtime;//试玩时间(秒)
    /**
     * Example: 7200 allows two hours on a working day, and holisecond reads the same way for
     * holidays.
     */
    public int worksecond;//工作日可玩时间(秒)
    public int holisecond;//节假日可玩时间(秒)
    public int workswitch;//工作日可玩时段开关 1 开
    public int holiswitch;//节假日可玩时段开关 1 开
    /**
     * Example: "8:00-20:30" is a start and an end, each in the "h:m" form that
     * PickerDialog.newInstance also takes.
     */
    public String worktime;//工作日可玩时段 "h:m-h:m"
    public String holitime;//节假日可玩时段 "h:m-h:m"
    public VipBean vip;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public int getUsertype() {
        return usertype;
    }

    public void setUsertype(int usertype) {
        this.usertype = usertype;
    }

    public int getFirstlogin() {
        return firstlogin;
    }

    public void setFirstlogin(int firstlogin) {
        this.firstlogin = firstlogin;
    }

    public long getThetrialtime() {
        return thetrialtime;
    }

    public void setThetrialtime(long thetrialtime) {
        this.thetrialtime = thetrialtime;
    }

    public int getWorksecond() {
        return worksecond;
    }

    public void setWorksecond(int worksecond) {
        this.worksecond = worksecond;
    }

    public int getHolisecond() {
        return holisecond;
    }

    public void setHolisecond(int holisecond) {
        this.holisecond = holisecond;
    }

    public int getWorkswitch() {
        return workswitch;
    }

    public int getHoliswitch() {
        return holiswitch;
    }

    public String getWorktime() {
        return worktime;
    }

    public String getHolitime() {
        return holitime;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    /**
     * VIP state: a numeric flag, the expiry text as sent, and the seconds left.
     */
    public static class VipBean {
        public int isvip;
        public String expiration;//到期时间
        public long remaining;//剩余时间(秒)

        public int getIsvip() {
            return isvip;
        }

        public void setIsvip(int isvip) {
            this.isvip = isvip;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        public long getRemaining() {
            return remaining;
        }

        public void setRemaining(long remaining) {
            this.remaining = remaining;
        }
    }

    @Override
    public String toString() {
        // Leaves out the token, head image, play limits and VIP data, giving a short one-line
        // form.
        return "UserInfo{" +
                "userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", usertype=" + usertype +
                ", firstlogin=" + firstlogin +
                ", thetrialtime=" + thetrialtime +
                '}';
    }
}
