/*
 * Sets the trackService field of an AdsLoadController from a TrackService provider. create wraps
 * the provider, and injectMembers reads the provider and hands the value to the static
 * injectTrackService.
 */
package com.welvonor.app.presentation.ui.utils.ads;

import com.welvonor.app.data.remote.TrackService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsLoadController_MembersInjector implements MembersInjector<AdsLoadController> {
    private final Provider<TrackService> trackServiceProvider;

    public AdsLoadController_MembersInjector(Provider<TrackService> trackServiceProvider) {

        this.trackServiceProvider = trackServiceProvider;
    }

    public static MembersInjector<AdsLoadController> create(
            Provider<TrackService> trackServiceProvider) {

        return new AdsLoadController_MembersInjector(trackServiceProvider);
    }

    @Override
    public void injectMembers(AdsLoadController instance) {

        // The provider is asked once per injectMembers call, and the value that get returns is
        // stored on that instance.
        injectTrackService(instance, trackServiceProvider.get());
    }

    public static void injectTrackService(AdsLoadController instance, TrackService trackService) {
        instance.trackService = trackService;
    }
}
