/*
 * Pages through a fixed list of prebuilt views and uses each view itself as the page key, so
 * isViewFromObject is an identity check.
 */
package timeup.com.tomato.view.account;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 页面适配器
 **/
public class adapter_KeepAccountViewpager extends PagerAdapter {
    private List<View> pages;
    public adapter_KeepAccountViewpager(List<View> pages){
        this.pages=pages;
    }
    @Override
    public int getCount() {
        // A null list shows no pages.
        if (pages==null)
            return 0;
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added but leaves it in the list, so it can be
        // added again later.
        container.removeView(pages.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }
}
