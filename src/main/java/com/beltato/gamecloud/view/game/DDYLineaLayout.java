/*
 * Sizes this layout to the largest box of ratio aspectRatio that fits the space offered, with the
 * long side following whichever offered dimension is longer. In portrait, onMeasure swaps the
 * width and height specs so the fitting math is always done in landscape terms. It then swaps the
 * result back and hands exact specs to LinearLayout to lay out the children.
 */
package com.beltato.gamecloud.view.game;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class DDYLineaLayout extends LinearLayout {
    /**
     * Long side divided by short side, 16:9 by default; a new value takes effect on the next
     * measure pass.
     */
    public float aspectRatio = 16f / 9f;

    public DDYLineaLayout(Context context) {
        super(context);
    }

    public DDYLineaLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DDYLineaLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int originalWidthMeasureSpec;
        int originalHeightMeasureSpec;

        // The larger size is taken as the long side, so the box fits in portrait or landscape.
        // Sizes are compared without their mode bits.
        boolean landscape = MeasureSpec.getSize(widthMeasureSpec) > MeasureSpec.getSize(heightMeasureSpec);
        if (landscape) {
            originalWidthMeasureSpec = widthMeasureSpec;
            originalHeightMeasureSpec = heightMeasureSpec;
        } else {
            originalWidthMeasureSpec = heightMeasureSpec;
            originalHeightMeasureSpec = widthMeasureSpec;
        }

        int originalWidth = MeasureSpec.getSize(originalWidthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(originalHeightMeasureSpec);

        // For example, an offer of 1920x1200 gives calculatedHeight 1080, which fits, so the box
        // is 1920x1080.
        int calculatedHeight = (int) (originalWidth / aspectRatio);
        int finalWidth, finalHeight;

        // When the short side is too small, the width shrinks instead: an offer of 2400x1000 gives
        // 1350 > 1000, so width = (int)(1000*16/9) = 1777 and height = 1000.
        if (calculatedHeight > originalHeight) {
            finalWidth = (int) (originalHeight * aspectRatio);
            finalHeight = originalHeight;
        } else {
            finalWidth = originalWidth;
            finalHeight = calculatedHeight;
        }

        int finalWidthSpec;
        int finalHeightSpec;

        if (landscape){
             finalWidthSpec = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY);
            finalHeightSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);
        }else {
            // In portrait the sides are swapped back: an offer of 1080x2400 is fitted as
            // 2400x1080, giving 1920x1080, so the view measures 1080 wide and 1920 high.
            finalWidthSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);
            finalHeightSpec = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY);
        }



        // The incoming modes are dropped and both specs are EXACTLY, so an offered size of 0
        // yields a 0 box.
        super.onMeasure(finalWidthSpec, finalHeightSpec);
    }
}
