/*
 * Bottom sheet that offers photo actions (make main, delete, upload) for the photo at a caller-set
 * index. It reports the chosen action to an OnEditPhotoListener and then closes. Callers set the
 * mode, index and listener before showing it. These are plain fields, so each instance needs them
 * set directly. The mode picks which of the three action rows are visible, and the sheet opens
 * fully expanded.
 */
package com.welvonor.app.presentation.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welvonor.app.R;

public class EditPhotoBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * When null, the rows keep their layout-defined visibility and no click handlers are attached.
     */
    private EditMode editMode;
    /**
     * Stays 0 when setIndex is never called.
     */
    private int imageIndex;
    private OnEditPhotoListener mOnEditPhotoListener;

    /**
     * Stores the listener that all three action rows report to; it may be null.
     */
    public void setOnFacebookPhotoListener(OnEditPhotoListener onEditPhotoListener) {
        mOnEditPhotoListener = onEditPhotoListener;
    }

    public void setUploadMode(EditMode editMode) {
        this.editMode = editMode;
    }

    public void setIndex(int index) {
        this.imageIndex = index;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The show listener runs once the sheet view exists. Expanding it there opens the sheet at
        // full height rather than in its collapsed state.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;

            // design_bottom_sheet is the Material library's id for the sheet container inside
            // BottomSheetDialog.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sheet_delete_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (editMode == null) {
            return;
        }
        // EDIT shows the main and delete rows, UPLOAD shows only the upload row, and DELETE_AVATAR
        // shows only the delete row.
        switch (editMode) {
            case EDIT:
                view.findViewById(R.id.lineMainPhoto).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lineDeletePhoto).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lineUploadPhoto).setVisibility(View.GONE);
                break;
            case UPLOAD:
                view.findViewById(R.id.lineMainPhoto).setVisibility(View.GONE);
                view.findViewById(R.id.lineDeletePhoto).setVisibility(View.GONE);
                view.findViewById(R.id.lineUploadPhoto).setVisibility(View.VISIBLE);
                break;
            case DELETE_AVATAR:
                view.findViewById(R.id.lineMainPhoto).setVisibility(View.GONE);
                view.findViewById(R.id.lineDeletePhoto).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lineUploadPhoto).setVisibility(View.GONE);
                break;
        }

        // Reached only when a mode is set, since a null mode returns above. Handlers are attached
        // to all rows, including hidden ones.
        view.findViewById(R.id.lineMainPhoto).setOnClickListener(v -> {
            if (mOnEditPhotoListener != null) {
                mOnEditPhotoListener.onMainPhoto(imageIndex);
            }
            // Dismisses whether or not a listener is set, so a tap always closes the sheet.
            dismiss();
        });

        view.findViewById(R.id.lineDeletePhoto).setOnClickListener(v -> {
            if (mOnEditPhotoListener != null) {
                mOnEditPhotoListener.onDelete(imageIndex);
            }
            dismiss();
        });

        view.findViewById(R.id.lineUploadPhoto).setOnClickListener(v -> {
            if (mOnEditPhotoListener != null) {
                mOnEditPhotoListener.onUploadPhoto(imageIndex);
            }
            dismiss();
        });
    }

    public enum EditMode {
        EDIT, UPLOAD, DELETE_AVATAR
    }

    public interface OnEditPhotoListener {
        void onMainPhoto(int index);

        void onDelete(int index);

        void onUploadPhoto(int index);
    }
}
