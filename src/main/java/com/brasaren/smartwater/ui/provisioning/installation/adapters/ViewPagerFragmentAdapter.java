/*
 * Feeds a ViewPager2 from a list of ready-made fragment instances. createFragment returns the
 * stored instance at a position, and the item count is the list's size. Each method that changes
 * the list notifies the pager immediately afterwards.
 */
package com.brasaren.smartwater.ui.provisioning.installation.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentStateAdapter {

    /**
     * Starts as a mutable empty list. Lists passed in are kept by reference, so they must support
     * add and remove for the mutators to work, and later changes also affect the caller's list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    public void setFragments(List<Fragment> fragments){
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public ViewPagerFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    public void addFragment(Fragment fragment){
        fragments.add(fragment);
        notifyItemInserted(fragments.size() - 1);
    }

    public void addFragment(Fragment fragment, int index){
        fragments.add(index, fragment);
        notifyItemInserted(index);
    }

    public void addFragmentToBeginning(Fragment fragment){
        fragments.add(0, fragment);
        // Refreshes the whole data set instead of reporting a single insert, unlike addFragment
        // with index 0.
        notifyDataSetChanged();
    }

    public void removeFragment(int index){
        // An empty list is left alone. Otherwise index must be in range, or remove throws
        // IndexOutOfBoundsException.
        if (!fragments.isEmpty()) {
            fragments.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void clear(){
        fragments.clear();
        notifyDataSetChanged();
    }

    public Fragment getFragment(int index){
        return fragments.get(index);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses FragmentStateAdapter's default ids, which are the positions themselves.
        return super.getItemId(position);
    }

}
