/*
 * Abstract GameTypeCallback base that only keeps the HomeFragment, so subclasses can update it
 * from results.
 */
package app.home.ui;

import app.net.callback.GameTypeCallback;

/**
 * 首页的游戏类型回调，持有首页。
 */
public abstract class GameTypeListener extends GameTypeCallback {
    public final HomeFragment fragment;

    public GameTypeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
