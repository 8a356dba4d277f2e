/*
 * Fills the DatabaseHelper and Context fields of a ShareHelper from providers held since
 * construction. create only wraps the constructor, and each static inject method assigns one
 * field.
 */
package com.welvonor.app.presentation.ui.utils.branch;

import android.content.Context;

import com.welvonor.app.data.local.DatabaseHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareHelper_MembersInjector implements MembersInjector<ShareHelper> {
    private final Provider<DatabaseHelper> mDatabaseHelperProvider;

    private final Provider<Context> mContextProvider;

    public ShareHelper_MembersInjector(
            Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<Context> mContextProvider) {

        this.mDatabaseHelperProvider = mDatabaseHelperProvider;
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<ShareHelper> create(
            Provider<DatabaseHelper> mDatabaseHelperProvider, Provider<Context> mContextProvider) {

        return new ShareHelper_MembersInjector(
                mDatabaseHelperProvider, mContextProvider);
    }

    @Override
    public void injectMembers(ShareHelper instance) {

        // ShareHelper's constructors read both fields right after requesting injection, so this
        // call must set both fields. The database helper is set first, then the context.
        injectMDatabaseHelper(instance, mDatabaseHelperProvider.get());
        injectMContext(instance, mContextProvider.get());
    }

    public static void injectMDatabaseHelper(
            ShareHelper instance, DatabaseHelper mDatabaseHelper) {
        instance.mDatabaseHelper = mDatabaseHelper;
    }

    public static void injectMContext(ShareHelper instance, Context mContext) {
        instance.mContext = mContext;
    }
}
