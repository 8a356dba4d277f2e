/*
 * Lists the calls the edit-profile screen accepts. These are a one-time setup with the user and
 * edit-profile data, photo list changes addressed by position, permission prompts, and error
 * display.
 */
package com.welvonor.app.presentation.ui.fragments.me.edit;

import com.welvonor.app.data.model.pojo.error.ErrorResponse;
import com.welvonor.app.data.model.pojo.settings.EditProfileResponse;
import com.welvonor.app.data.model.pojo.user.Image;
import com.welvonor.app.data.model.pojo.user.User;
import com.welvonor.app.data.model.pojo.utility.Permissions;
import com.welvonor.app.viper.View;

import java.util.List;

public interface EditProfileView extends View {

    void setupUi(boolean isMainPhotoLoaded, User me, EditProfileResponse editProfileResponse);

    void setupPhoto(List<Image> result);

    void uploadPhotoFinish(int position, Image photo);

    void addPhoto(int size, Image photo);

    void swapImages(int newPosition, Image image);

    void removePhoto(int oldPosition);

    /**
     * Reports a failure for the photo at the given position, with a numeric error code.
     */
    void updatePhoto(int position, int errorCode);

    /**
     * The code is expected to be one of the values allowed by the Permissions annotation.
     */
    void showPermissionRequest(@Permissions int permissionCode);

    void showError(ErrorResponse errorResponse);
}
