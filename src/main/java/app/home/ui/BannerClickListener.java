/*
 * Handles taps on the home carousel: the tapped index picks a banner from the fragment's advert
 * data and logs an analytics event. Mode 4 banners lead to login or the VIP purchase screen, and
 * other banners open their link in a web page.
 */
package app.home.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.beltato.gamecloud.bean.AdvertInfo;
import com.beltato.gamecloud.view.WebActivity;
import com.beltato.gamecloud.view.login.LoginActivity;
import com.beltato.gamecloud.view.pay.BuyVIPActivity;
import com.beltato.util.view.carousel.CarouselView;
import com.umeng.analytics.MobclickAgent;

import app.net.callback.UserLoginCallback;

public class BannerClickListener implements CarouselView.OnItemClickListener {

    public final HomeFragment homeFragment;

    public BannerClickListener(HomeFragment fragment) {
        this.homeFragment=fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Banners arrive by a separate request (HomeAdvertCallback), so taps made before that
        // reply do nothing.
        if(homeFragment.advert==null||homeFragment.advert.getBanners()==null) return;
        // Event names are one-based: position 0 logs click_banner1.
        MobclickAgent.onEvent(homeFragment.getContext(), "click_banner" + (position + 1));
        AdvertInfo.BannersBean bn = homeFragment.advert.getBanners().get(position);
        if(bn.getMode()==4){
            //充值
            if(UserLoginCallback.userInfo==null){
                homeFragment.startActivity(new Intent(homeFragment.getActivity(), LoginActivity.class));
            }else{
                // User type 2 gets a toast asking for the parent account instead of the purchase
                // screen.
                if(UserLoginCallback.userInfo.getUsertype()==2){
                    Toast.makeText(homeFragment.getContext(),"请用家长号操作该功能",Toast.LENGTH_SHORT).show();
                }else{
                    homeFragment.getActivity().startActivity(new Intent(homeFragment.getActivity(), BuyVIPActivity.class));
                }
            }
            return;
        }
        // A non-mode-4 banner without a URL is ignored.
        if (TextUtils.isEmpty(bn.getUrl())) return;
        WebActivity.start(homeFragment.getActivity(), bn.getTitle(), bn.getUrl());
    }
}
