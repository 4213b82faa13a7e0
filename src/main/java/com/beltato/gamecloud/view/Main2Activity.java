/*
 * Floating-menu screen. It inflates the layout, keeps the menu layer, and makes the menu icon and
 * the toast icon draggable, each with a listener that receives this activity.
 */
package com.beltato.gamecloud.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.beltato.gamecloud.R;
import com.beltato.gamecloud.view.game.FloatMenu;
import com.beltato.util.view.MoveableView2;
import com.beltato.util.view.MoveableView3;

import app.ui.MenuToggleListener;
import app.ui.MoveToastListener;

/**
 * 悬浮菜单界面：拖动图标，点击图标显示/隐藏菜单。
 */
public class Main2Activity extends AppCompatActivity {

    /**
     * Public, so listeners given this activity can reach the menu layer.
     */
    public FloatMenu menuLayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        menuLayer = findViewById(R.id.fm_menu);

        View menuIcon = findViewById(R.id.iv_menu);
        // Each icon is passed as both constructor arguments, and the helper objects are not stored
        // in fields.
        new MoveableView3(menuIcon, menuIcon).setMoveableListener(new MenuToggleListener(this));
        View toastIcon = findViewById(R.id.iv_toast);
        new MoveableView2(toastIcon, toastIcon).setMoveableListener(new MoveToastListener(this));
    }
}
