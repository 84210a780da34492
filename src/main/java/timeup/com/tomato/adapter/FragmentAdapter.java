/*
 * Supplies a pager with a fixed list of fragments, one page per fragment in list order, with
 * optional page titles.
 */
package timeup.com.tomato.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import timeup.com.tomato.base.BaseFragment;

public class FragmentAdapter extends FragmentPagerAdapter {

    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    /**
     * A null list is replaced by an empty one, so the pager reports zero pages instead of failing
     * on size().
     */
    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments=fragments;
        if (this.fragments ==null){
            this.fragments =new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when present and matching the fragment count one to one; otherwise
        // the base class title is returned.
        if (titles ==null || titles.size()!= fragments.size()){
            return super.getPageTitle(position);
        }
        return titles.get(position);
    }
}
