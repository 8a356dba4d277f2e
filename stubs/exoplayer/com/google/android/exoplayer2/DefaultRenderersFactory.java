package com.google.android.exoplayer2;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * The platform's own decoders. Extension renderers are not available here, so every mode plays with
 * the built-in decoders of {@link android.media.MediaPlayer}.
 */
public class DefaultRenderersFactory implements RenderersFactory {

    public static final int EXTENSION_RENDERER_MODE_OFF = 0;
    public static final int EXTENSION_RENDERER_MODE_ON = 1;
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    private final Context context;
    private final int extensionRendererMode;

    public DefaultRenderersFactory(Context context) {
        this(context, EXTENSION_RENDERER_MODE_OFF);
    }

    public DefaultRenderersFactory(Context context, int extensionRendererMode) {
        this.context = context;
        this.extensionRendererMode = extensionRendererMode;
    }

    /**
     * The DRM session manager is ignored here, whereas ExoPlayer hands it to the video and audio
     * renderers it builds.
     */
    public DefaultRenderersFactory(Context context, @Nullable DrmSessionManager drmSessionManager,
                                   int extensionRendererMode) {
        this(context, extensionRendererMode);
    }
}
