/*
 * Builds the personal settings screen and keeps it matched to the static
 * UserLoginCallback.userInfo. onCreateView binds each view to a public field, wires the rows to
 * small listener classes in this package that read those fields back, shows the logged-out layout
 * and starts an update check. updateUserInfo is the single place that fills in user data, picking
 * one of three layouts: logged out, usertype 1 with time settings and VIP purchase, or any other
 * usertype with those hidden. It runs after onResume's stored-credential login succeeds and on
 * each LoginModeEvent. EventBus registration spans onAttach to onDestroy.
 */
package app.home.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.beltato.gamecloud.R;
import com.beltato.gamecloud.bean.UserInfo;
import com.beltato.util.image.ImageLoaderConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.media.event.LoginModeEvent;
import app.login.LoginWayFragment;
import app.net.callback.UpdateCheckCallback;
import app.net.callback.UserLoginCallback;

/**
 * 个人设置界面。
 */
public class UserSettingFragment extends Fragment implements View.OnClickListener
{
  /**
   * These fields are public so listener classes in this package, such as RefreshListener and
   * UpdateCheckClickListener, can reach the views. Every view field is null until onCreateView has
   * run.
   */
  public View rootView;

  public TextView titleView;    //标题
  public ImageView userIconView;  //图标
  public Button loginButton;   //登录

  public LinearLayout helpMenu, userMenu, privacyMenu;    //帮助，用户协议及隐私协议
  public Button buyVipButton;  //购买VIP提示。
  public LinearLayout inviteMenu, updateMenu;   //邀请码，升级菜单
  public TextView usernameView, usetimeView;  //用户名，使用时长
  public TextView timeSettingView; //家长控制标题
  public LinearLayout timeSettingLayout, workTimeMenu, holidayTimeMenu;  //可玩时间设置菜单
  public TextView vipTimeView, workTimeView, holidayTimeView;  //会员时间，可玩时间。
  public LinearLayout childCodeMenu, renewMenu;  // 推荐码菜单，续费菜单
  public Button logoutButton;    //注销
  public TextView versionView;   //当前版本号。

  /**
   * Shared with RefreshListener, which stops the spinner when no user is stored; updateUserInfo
   * also switches the spinner off each time it runs.
   */
  public SwipeRefreshLayout refreshLayout;   //下拉刷新

  public View updateTag;         //版本更新标识。

  /**
   * Resets the screen to the logged-out state: the login button and sign-in prompt are shown, the
   * account, VIP, renew and time-setting rows are hidden, and the default avatar is set. It is
   * called at view creation, when updateUserInfo finds no user, and by RefreshListener.
   */
  public void showLoggedOutView()
  {
    this.titleView.setText("个人中心");
    //还没登录。显示登录按钮，隐藏注销按钮
    loginButton.setVisibility(View.VISIBLE);
    vipTimeView.setText("请登录后查看更多功能");
    logoutButton.setVisibility(View.GONE);
    usernameView.setVisibility(View.GONE);
    inviteMenu.setVisibility(View.GONE);
    timeSettingView.setVisibility(View.GONE);
    timeSettingLayout.setVisibility(View.GONE);
    usetimeView.setVisibility(View.GONE);
    buyVipButton.setVisibility(View.GONE);
    childCodeMenu.setVisibility(View.GONE);
    vipTimeView.setVisibility(View.VISIBLE);
    renewMenu.setVisibility(View.GONE);

    userIconView.setImageResource(R.mipmap.icon_user_default);
  }

  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    // Registration lasts until onDestroy, so LoginModeEvent posts reach switchLoginMode for that
    // whole span.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    // Passing false for attachToRoot leaves adding the returned view to the container to the
    // fragment manager.
    rootView = inflater.inflate(R.layout.fragment_usersetting, container, false);

    titleView = rootView.findViewById(R.id.tv_title);
    userIconView = rootView.findViewById(R.id.iv_usericon);
    loginButton = rootView.findViewById(R.id.btn_login);
    helpMenu = rootView.findViewById(R.id.btn_menu_help);
    userMenu = rootView.findViewById(R.id.btn_menu_user);
    privacyMenu = rootView.findViewById(R.id.btn_menu_privacy);
    renewMenu = rootView.findViewById(R.id.ly_menu_renew);

    usernameView = rootView.findViewById(R.id.tv_username);
    usetimeView = rootView.findViewById(R.id.tv_usetime);
    buyVipButton = rootView.findViewById(R.id.btn_buyvip);

    childCodeMenu = rootView.findViewById(R.id.btn_childcode);
    timeSettingView = rootView.findViewById(R.id.tv_timesetting);
    timeSettingLayout = rootView.findViewById(R.id.ll_timesetting);
    workTimeMenu = rootView.findViewById(R.id.btn_menu_time_work);
    holidayTimeMenu = rootView.findViewById(R.id.btn_menu_time_holiday);

    inviteMenu = rootView.findViewById(R.id.btn_menu_invite);
    logoutButton = rootView.findViewById(R.id.btn_logout);
    vipTimeView = rootView.findViewById(R.id.tv_viptime);
    workTimeView = rootView.findViewById(R.id.tv_worktime);
    holidayTimeView = rootView.findViewById(R.id.tv_holidaytime);
    TextView tv_invite= rootView.findViewById(R.id.tv_invite);

    //显示下拉刷新控件
    refreshLayout = rootView.findViewById(R.id.sr_user);
    refreshLayout.setColorSchemeResources(R.color.app_main, R.color.app_main_gray);

    updateMenu = rootView.findViewById(R.id.btn_menu_update);
    updateTag = rootView.findViewById(R.id.v_update_tag);
    versionView = rootView.findViewById(R.id.tv_versionname);

    loginButton.setOnClickListener(new LoginNavListener(this));
    helpMenu.setOnClickListener(this);
    privacyMenu.setOnClickListener(this);
    userMenu.setOnClickListener(this);

    renewMenu.setOnClickListener(new RenewVipClickListener(this));
    logoutButton.setOnClickListener(new LogoutClickListener(this));

    loginButton.setOnClickListener(new LoginRedirectListener(this));

    //跳转到添加推荐码界面。
    childCodeMenu.setOnClickListener(new AddChildListener(this));
    holidayTimeMenu.setOnClickListener(new TimeSettingNavListener(this));
    workTimeMenu.setOnClickListener(new TimeSettingOpenListener(this));
    //设置可玩时间。
    workTimeMenu.setOnClickListener(new TimeDialogListener(this));
    holidayTimeMenu.setOnClickListener(new TimeSettingClickListener(this));
    //点击购买会员
    buyVipButton.setOnClickListener(new BuyVipClickListener(this));

    //邀请码点击。
    inviteMenu.setOnClickListener(new ShareClickListener(this));
    //帮助反馈
    helpMenu.setOnClickListener(new HelpClickListener(this));
    userMenu.setOnClickListener(new AgreementClickListener(this));
    privacyMenu.setOnClickListener(new PrivacyClickListener(this));
    // Its listener compares the server's displayver with 1.2.5 and may overwrite versionView,
    // which is set below.
    updateMenu.setOnClickListener(new UpdateCheckClickListener(this));

    //下拉刷新回调
    refreshLayout.setOnRefreshListener(new RefreshListener(this));
    //隐藏全部界面。
    showLoggedOutView();


    // This is the same version as the literal UpdateCheckClickListener compares against, so change
    // both together.
    versionView.setText("V1.2.5");

    // The update marker starts hidden. The check below hands this fragment to UpdateInfoCallback,
    // which gives the callback access to these public views.
    updateTag.setVisibility(View.GONE);
    UpdateCheckCallback.checkUpdate(new UpdateInfoCallback(this, getContext()));
    return rootView;
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // Pairs with the register call in onAttach; without it the bus would keep a reference to this
    // fragment after it is destroyed.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    //这里会对用户信息进行重新加载，以便于重新获取用户远程的信息
    UserLoginCallback.loginWithStoredCredentials(getContext(),new UserLoginCallback(getContext()) {
      @Override
      public void onLoginSuccess() {
        // Views are only touched on the UI thread, because the login callback is not assumed to
        // run there; a fragment that left its activity meanwhile has none to update.
        if (getActivity() == null) {
          return;
        }
        getActivity().runOnUiThread(new Runnable() {
          @Override
          public void run() {
            updateUserInfo();
          }
        });
      }
      @Override
      public void onLogout() {

      }
    });
  }

  /**
   * The event is delivered on the main thread, so views are updated directly, without the
   * runOnUiThread step that onResume's login callback needs.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void switchLoginMode(LoginModeEvent event)
  {
    updateUserInfo();
  }

  /**
   * 显示当前用户信息
   */
  public final void updateUserInfo()
  {
    // The spinner is stopped before any branch, so a refresh that reaches this method always ends,
    // whichever layout follows.
    refreshLayout.setRefreshing(false);

    // A null user selects the logged-out layout at the end. Any other user is shown in one of two
    // layouts, chosen by usertype.
    UserInfo userInfo = UserLoginCallback.userInfo;

    if(userInfo!=null)
    {
      // A usertype of 1 gets the full layout with time settings, VIP purchase, child code and
      // renew rows. Every other value takes the else branch, which hides the time-setting,
      // purchase and child code rows.
      if(userInfo.getUsertype() == 1)
      {
        this.titleView.setText("家长控制");
        //已登录。隐藏登录按钮，显示注销按钮
        loginButton.setVisibility(View.GONE);
        logoutButton.setVisibility(View.VISIBLE);
        usernameView.setVisibility(View.VISIBLE);
        inviteMenu.setVisibility(View.GONE);
        timeSettingView.setVisibility(View.VISIBLE);
        timeSettingLayout.setVisibility(View.VISIBLE);
        usetimeView.setVisibility(View.VISIBLE);
        buyVipButton.setVisibility(View.VISIBLE);
        childCodeMenu.setVisibility(View.VISIBLE);
        vipTimeView.setVisibility(View.VISIBLE);
        renewMenu.setVisibility(View.VISIBLE);

        UserInfo userInfoBean = UserLoginCallback.userInfo;
        // With no VIP data, the membership and remaining-time texts keep whatever they showed
        // before.
        if(userInfoBean.getVip() != null)
        {
          int isvip = userInfoBean.getVip().getIsvip();
          // An isvip of 1 or 2 shows the expiration date, tinted in one colour across the whole
          // string, and labels the button for renewal. Other values show the non-member text and
          // the open-now label.
          if(isvip == 1 || isvip == 2)
          {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.format("会员到期时间%s",userInfoBean.getVip().getExpiration()));
            ForegroundColorSpan vipTimeSpan = new ForegroundColorSpan(Color.parseColor("#25CED1"));
            builder.setSpan(vipTimeSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipTimeView.setText(builder);
            buyVipButton.setText("续费");
          }
          else
          {
            vipTimeView.setText("非会员");
            buyVipButton.setText("立即开通");
          }

          //显示剩余时长
          int vipHour = (int)(userInfoBean.getVip().getRemaining()/3600);
          // Remaining time is treated as seconds. For example, 5000 gives 5000/3600 = 1 hour and
          // 5000%3600/60 = 1400/60 = 23 minutes, shown as 1:23. Minutes are not zero-padded, so
          // 3660 gives 1:1.
          int vipMin = (int)(userInfoBean.getVip().getRemaining()%3600/60);
          // The formatted resource string goes through Html.fromHtml, so any markup it holds
          // becomes styled text.
          usetimeView.setText(Html.fromHtml(getString(R.string.str_vip_time,vipHour+":"+vipMin)));
        }

        // Concatenating with an empty string turns a null nickname into the text null instead of
        // throwing.
        usernameView.setText(""+ userInfoBean.getNickname());
        if(LoginWayFragment.isValidPhone(userInfoBean.getNickname())) {
          String nickname = userInfoBean.getNickname();
          // Masks the middle of a phone-like nickname, so abcdefghijk becomes abc****hijk.
          // substring(7) throws unless the nickname has at least seven characters, so this depends
          // on isValidPhone rejecting shorter strings.
          String phone = nickname.substring(0, 3) + "****" + nickname.substring(7);
          usernameView.setText(phone);
        }

        // Seconds from 3600 up are shown as fractional hours: 5400 gives 1.5 and 7200 gives 2.0,
        // each followed by the hour unit. Smaller values are divided by 60 and shown with the
        // minute unit.
        holidayTimeView.setText(userInfoBean.getHolisecond()>=3600 ?userInfoBean.getHolisecond()/3600.0+"小时":userInfoBean.getHolisecond()/60+"分钟");
        workTimeView.setText(userInfoBean.getWorksecond()>=3600 ?userInfoBean.getWorksecond()/3600.0+"小时":userInfoBean.getWorksecond()/60+"分钟");

        RequestOptions options = new RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(30));
        // Loads the avatar with 30-pixel rounded corners, showing the default icon while the image
        // loads.
        Glide.with(this).load(userInfoBean.getHeadimg())
                .apply(options)
                .placeholder(R.mipmap.icon_user_default).into(userIconView);

        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(
                new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(30));
        options.transform(multiTransformation);
      }
      else
      {
        // For any usertype other than 1, the name, VIP text and remaining time are shown, but the
        // parental-control rows and buy button are hidden further down.
        this.titleView.setText("个人中心");
        //已登录。隐藏登录按钮，显示注销按钮
        loginButton.setVisibility(View.GONE);
        usernameView.setVisibility(View.VISIBLE);
        vipTimeView.setVisibility(View.VISIBLE);
        logoutButton.setVisibility(View.VISIBLE);
        usetimeView.setVisibility(View.VISIBLE);


        UserInfo userInfoBean = UserLoginCallback.userInfo;
        usernameView.setText(""+ userInfoBean.getNickname());
        if(LoginWayFragment.isValidPhone(userInfoBean.getNickname())) {
          String nickname = userInfoBean.getNickname();
          String phone = nickname.substring(0, 3) + "****" + nickname.substring(7);
          usernameView.setText(phone);
        }

        // VIP handling matches the usertype 1 branch, except that the buy button text is left
        // alone because this branch hides the button.
        if(userInfoBean.getVip() != null)
        {
          int isvip = userInfoBean.getVip().getIsvip();
          if(isvip == 1 || isvip == 2)
          {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.format("会员到期时间%s",userInfoBean.getVip().getExpiration()));
            ForegroundColorSpan vipTimeSpan = new ForegroundColorSpan(Color.parseColor("#25CED1"));
            builder.setSpan(vipTimeSpan, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipTimeView.setText(builder);
          }
          else
          {
            vipTimeView.setText("非会员");
          }
          //显示剩余时长
          int vipHour = (int)(userInfoBean.getVip().getRemaining()/3600);
          int vipMin = (int)(userInfoBean.getVip().getRemaining()%3600/60);
          usetimeView.setText(Html.fromHtml(getString(R.string.str_vip_time,vipHour+":"+vipMin)));
        }
        //家长控制隐藏。
        inviteMenu.setVisibility(View.GONE);
        timeSettingView.setVisibility(View.GONE);
        timeSettingLayout.setVisibility(View.GONE);
        buyVipButton.setVisibility(View.GONE);
        childCodeMenu.setVisibility(View.GONE);

        // This branch loads the avatar through Universal Image Loader with ImageLoaderConfig's
        // user settings rather than through Glide.
        ImageLoader.getInstance().displayImage(userInfoBean.getHeadimg(), userIconView, ImageLoaderConfig.getUserConfig(getContext()));
      }
    }
    else
    {
      //掉线用户处理方案。
      showLoggedOutView();
    }
  }

  @Override
  public void onClick(View v)
  {

  }
}
