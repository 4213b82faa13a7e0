/*
 * Pull-to-refresh handler for the settings screen. With no stored user it stops the spinner itself
 * and resets the fragment to the logged-out layout. Otherwise it asks UserLoginCallback to log in
 * again.
 */
package app.home.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.callback.UserLoginCallback;

//下拉刷新
  public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener
  {
      private final UserSettingFragment fragment;

      public RefreshListener(UserSettingFragment userSettingFragment)
      {
          this.fragment = userSettingFragment;
      }

      @Override
      public void onRefresh()
      {
          if(UserLoginCallback.userInfo == null){
              //隐藏全部界面。
              fragment.refreshLayout.setRefreshing(false);
              fragment.showLoggedOutView();
          }else{
              UserLoginCallback.autoLogin(fragment.getContext());
          }
      }
  };
