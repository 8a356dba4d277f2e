/*
 * Keeps a map from page position to fragment in step with the pager's page lifecycle.
 * instantiateItem records whatever fragment the superclass returns, destroyItem drops it, and
 * getRegisteredFragment reads the map, so only pages that currently exist can be found.
 */
package com.welvonor.app.presentation.ui.views.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * A FragmentStatePagerAdapter that remembers the fragments of the pages that exist, so a page's
 * fragment can be reached by its position.
 */
public abstract class RegisteredFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public RegisteredFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        // With this behaviour only the current page's fragment is resumed; the other live pages
        // stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may hand back a restored fragment or a new one from getItem; either way
        // it is recorded under this position.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // From here on, getRegisteredFragment(position) returns null until the page is created
        // again.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Nullable
    public Fragment getRegisteredFragment(int position) {
        // SparseArray.get gives null for a position with no entry.
        return registeredFragments.get(position);
    }
}
