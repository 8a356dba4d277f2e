package com.google.android.exoplayer2.drm;

/** Manages DRM sessions. The app passes none; protected content is not played here. */
public interface DrmSessionManager {
}
