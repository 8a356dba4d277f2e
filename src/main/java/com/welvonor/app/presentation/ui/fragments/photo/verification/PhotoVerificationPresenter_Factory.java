/*
 * Supplies PhotoVerificationPresenter objects to Dagger without any dependencies; get() and
 * newInstance() build a new presenter on every call.
 */
package com.welvonor.app.presentation.ui.fragments.photo.verification;

import dagger.internal.Factory;

public final class PhotoVerificationPresenter_Factory implements Factory<PhotoVerificationPresenter> {
  @Override
  public PhotoVerificationPresenter get() {
    return newInstance();
  }

  public static PhotoVerificationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoVerificationPresenter newInstance() {
    return new PhotoVerificationPresenter();
  }

  /**
   * The JVM initialises this holder only on first use, which makes the shared factory lazy and
   * thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final PhotoVerificationPresenter_Factory INSTANCE = new PhotoVerificationPresenter_Factory();
  }
}
