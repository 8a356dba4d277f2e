/*
 * Plays one video from a Uri passed in the fragment arguments with ExoPlayer, and shows an error
 * panel when there is no Uri or playback fails. onViewCreated builds the track selector, renderers
 * factory and data source factory, which must exist before showPreview runs, then starts playback
 * or shows the error panel. The player field is shared state: back navigation, a playback error or
 * view destruction may release it, and each nulls it so the other paths skip it. onStop records
 * whether playback was requested and pauses, and onStart resumes only when that record says so.
 */
package com.welvonor.app.presentation.ui.fragments.videoview;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.welvonor.app.R;
import com.welvonor.app.common.fragment.BaseFragment;
import com.welvonor.app.presentation.ui.routing.Router;
import com.welvonor.app.viper.Interactor;

public class VideoViewFragment extends BaseFragment {

    private DefaultTrackSelector mTrackSelector;
    private SimpleExoPlayer mSimpleExoPlayer;
    private DefaultRenderersFactory mRenderersFactory;
    private DataSource.Factory mFactory;

    private PlayerView mPlayerView;
    private LinearLayout mErrorView;
    /**
     * Set in onStop from the player's play-when-ready value and cleared on every onStart, so it
     * only affects the next start.
     */
    private boolean mResumeOnStart;

    /**
     * The Uri is stored under the key "url", which onViewCreated checks for; a fragment built
     * without this method shows the error panel.
     */
    public static VideoViewFragment newInstance(Uri url) {
        Bundle args = new Bundle();
        args.putParcelable("url", url);

        VideoViewFragment fragment = new VideoViewFragment();
        fragment.setArguments(args);
        
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPlayerView = view.findViewById(R.id.playerView);
        mErrorView = view.findViewById(R.id.errorView);

        view.findViewById(R.id.btnBack).setOnClickListener(view1 -> onBackClicked());

        // The page-view event is only queued with a shared default callback, and its result is not
        // waited on before the player is set up.
        getMTrackService().trackEvent("pageview_videoPlayer").enqueue(Interactor.mDefaultCallback);

        // One bandwidth meter feeds both adaptive track selection and the data sources, so
        // measured download speed informs which track is chosen.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);

        mTrackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // A null DRM session manager and extension renderer mode 0 mean only the built-in
        // renderers are used.
        mRenderersFactory = new DefaultRenderersFactory(getMContext(), null, 0);

        // DefaultDataSourceFactory serves local file, asset and content Uris itself and passes
        // http and https Uris to the HTTP factory.
        mFactory = new DefaultDataSourceFactory(getMContext(), bandwidthMeter, buildHttpDataSourceFactory(bandwidthMeter));

        if (getArguments() != null && getArguments().containsKey("url")) {
            showPreview(getArguments().getParcelable("url"));
        } else {
            showErrorView();
        }

        // The key listener fires only while this view has focus; acting on ACTION_UP alone runs
        // the back step once per press, and returning true keeps the activity from handling it
        // again.
        view.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                onBackClicked();
                return true;
            }
            return false;
        });
    }


    /**
     * The player is released before navigating so no audio or decoder keeps running after the
     * fragment leaves.
     */
    private void onBackClicked() {
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
        }

        if (getActivity() instanceof Router) {
            ((Router) getActivity()).clearStackFragment();
        }else {
            getActivity().onBackPressed();
        }
    }

    /**
     * Returns a {@link HttpDataSource.Factory}.
     */
    public HttpDataSource.Factory buildHttpDataSourceFactory(DefaultBandwidthMeter bandwidthMeter) {
        // The user agent is built from the app context and a fixed name, and the bandwidth meter
        // is passed on as the transfer listener so HTTP reads update its estimate.
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(getMContext(), "Hily"), bandwidthMeter);
    }

    /**
     * The player is created only when the field is null; a later call reuses it and only prepares
     * a new media source.
     */
    private void showPreview(Uri uri) {
        if (mSimpleExoPlayer == null) {
            mSimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(requireContext(), mRenderersFactory, mTrackSelector);
            mSimpleExoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);

            mSimpleExoPlayer.addListener(new Player.DefaultEventListener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    super.onPlayerStateChanged(playWhenReady, playbackState);

                    // With repeat mode off playback reaches STATE_ENDED, and the player then seeks
                    // to 0 and pauses, so pressing play starts the video again from the beginning.
                    if (playbackState == Player.STATE_ENDED) {
                        mSimpleExoPlayer.seekTo(0);
                        mSimpleExoPlayer.setPlayWhenReady(false);
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    super.onPlayerError(error);

                    // showErrorView also releases the player, so after an error this listener gets
                    // no more events.
                    showErrorView();
                }
            });

            mPlayerView.setPlayer(mSimpleExoPlayer);
        }

        // ExtractorMediaSource reads a single progressive file such as an MP4; it does not handle
        // adaptive stream manifests.
        MediaSource mediaSource = new ExtractorMediaSource.Factory(mFactory).createMediaSource(uri);

        mSimpleExoPlayer.prepare(mediaSource);
        mSimpleExoPlayer.setPlayWhenReady(true);
    }

    /**
     * This can run from onViewCreated before any player exists, which is why the release is
     * guarded by a null check.
     */
    private void showErrorView() {
        mPlayerView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);

        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.stop();
            mSimpleExoPlayer.release();

            mSimpleExoPlayer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Playback resumes only if it was requested when the fragment stopped; a video the user
        // had paused stays paused.
        if (mSimpleExoPlayer != null && mResumeOnStart) {
            mSimpleExoPlayer.setPlayWhenReady(true);
        }
        mResumeOnStart = false;
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mSimpleExoPlayer != null) {
            // The value is read before pausing, since setPlayWhenReady(false) would overwrite it.
            mResumeOnStart = mSimpleExoPlayer.getPlayWhenReady();
            mSimpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Because only onViewCreated calls showPreview, a view created again builds a new player
        // rather than reusing this one.
        if (mSimpleExoPlayer != null) {
            mSimpleExoPlayer.release();
            mSimpleExoPlayer = null;
        }
    }
}
