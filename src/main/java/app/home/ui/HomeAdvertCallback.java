/*
 * Applies the home advert reply. It stores the advert for BannerClickListener and joins every
 * notice into the title text, each followed by eight spaces. It then passes the banner image URLs
 * to the carousel in list order, so a carousel index matches a banner index.
 */
package app.home.ui;

import com.beltato.gamecloud.bean.AdvertInfo;

import app.net.callback.AdvertCallback;

import java.util.ArrayList;

public class HomeAdvertCallback extends AdvertCallback {

    public final HomeFragment homeFragment;

    public HomeAdvertCallback(HomeFragment fragment) {
        homeFragment=fragment;
    }

    @Override
    public void onAdvert(AdvertInfo advert) {
        homeFragment.advert = advert;
        StringBuilder notices = new StringBuilder();
        for(AdvertInfo.NoticesBean msg:homeFragment.advert.getNotices()){
            notices.append(msg.getMsg()+"        ");
        }
        homeFragment.titleView.setText(notices);
        ArrayList<String> list = new ArrayList<>();
        for (AdvertInfo.BannersBean bn : homeFragment.advert.getBanners()) {
            list.add(bn.getImgurl());
        }
        homeFragment.banner.setData(list);
    }

}
