/*
 * Receives the list of items the user picked in a photo picker.
 */
package com.welvonor.app.presentation.ui.fragments.photo.social;

import java.util.List;

public interface OnPhotoPickerItemsListener<F> {

    void onPhotosPicked(List<F> photos);

}
