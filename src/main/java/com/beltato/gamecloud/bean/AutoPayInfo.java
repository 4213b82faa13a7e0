/*
 * Holds one automatic-renewal record: its dates as strings, its two prices as float, a pay type as
 * int and an item id as int. Each field is public and most also have a getter and a setter, so
 * reading the field and calling the getter give the same value.
 */
package com.beltato.gamecloud.bean;

public class AutoPayInfo {
   public String expiration;//到期时间

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public String getLastpaytime() {
        return lastpaytime;
    }

    public void setLastpaytime(String lastpaytime) {
        this.lastpaytime = lastpaytime;
    }

    public String getNextpaytime() {
        return nextpaytime;
    }

    public void setNextpaytime(String nextpaytime) {
        this.nextpaytime = nextpaytime;
    }

    public float getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(float originalprice) {
        this.originalprice = originalprice;
    }

    public int getPaytype() {
        return paytype;
    }

    public void setPaytype(int paytype) {
        this.paytype = paytype;
    }

    public float getPrice() {

        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }


    public String itemname;//内容
   public String lastpaytime;//开通时间
   public String nextpaytime;//下次续费时间
   /**
    * Float keeps about seven significant digits, so a price such as 19.9f prints as 19.9 even
    * though the stored binary value is only close to it.
    */
   public float  originalprice;//原价
   public float  price;//当前价格
   public int paytype;//支付类型
   /**
    * itemid has no getter or setter and is left out of toString, so the public field is the only
    * way to read or set it.
    */
   public int itemid;//项目id, closeAutoPay 用

    @Override
    public String toString() {
        // The output does not follow declaration order: itemname is printed after price, and
        // itemid does not appear at all.
        return "AutoPayInfo{" +
                "expiration='" + expiration + '\'' +
                ", lastpaytime='" + lastpaytime + '\'' +
                ", nextpaytime='" + nextpaytime + '\'' +
                ", originalprice=" + originalprice +
                ", price=" + price +
                ", itemname='" + itemname + '\'' +
                ", paytype=" + paytype +
                '}';
    }
}
