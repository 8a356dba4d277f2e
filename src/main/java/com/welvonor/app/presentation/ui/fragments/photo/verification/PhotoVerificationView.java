/*
 * Callbacks a photo-verification screen implements: upload finished, permission request by code,
 * error, and download start with a file.
 */
package com.welvonor.app.presentation.ui.fragments.photo.verification;

import com.welvonor.app.viper.View;

import java.io.File;

public interface PhotoVerificationView extends View {
    void onPhotoUploaded();
    void showPermission(int resultCode);
    void onShowError();
    void onStartDownload(File image);
}
