/*
 * PagerAdapter that makes one center-cropped ImageView per url in carouselView.data and loads it
 * through ImageLoader with the normal options. Each view stores its page position in its tag, and
 * onClick sends that position to carouselView.onItemClickListener if one is set.
 */
package com.beltato.util.view.carousel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.beltato.util.image.ImageLoaderConfig;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One ImageView per image url of the CarouselView; a click tells its listener the page position.
 */
public class CarouselAdapter extends PagerAdapter implements View.OnClickListener {
    public final CarouselView carouselView;

    public CarouselAdapter(CarouselView carouselView) {
        this.carouselView = carouselView;
    }

    @Override
    public int getCount() {
        // Read live from carouselView.data, so the count follows the list.
        return carouselView.data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the key and the view
        // are compared directly.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The tag is the only link from a clicked view back to its position.
        imageView.setTag(position);
        imageView.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(carouselView.data.get(position), imageView,
                ImageLoaderConfig.getNormalConfig(container.getContext()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView from instantiateItem, so removing it undoes that page.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        if (carouselView.onItemClickListener != null) {
            // The tag was set to an Integer in instantiateItem, which makes this cast hold.
            carouselView.onItemClickListener.onItemClick((Integer) v.getTag());
        }
    }
}
