/*
 * Builds a real UpdateActivity with Robolectric, has ConfirmPhotoHandler show its source-choosing
 * dialog, and finds the dialog's list by walking its view tree. With false as the second
 * constructor argument, the list has three entries, the third being the Facebook photo string.
 * Tapping position 1 reports CAM once and closes the dialog. With true, the list has two entries.
 */
package com.welvonor.app.presentation.ui.utils.media.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.welvonor.app.AppTest;
import com.welvonor.app.R;
import com.welvonor.app.presentation.ui.activities.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Choosing where a verification photo comes from: the list of sources, and the source picked. */
public class ConfirmPhotoHandlerTest extends AppTest {

    /**
     * Depth-first search in child order: the view itself counts, the first ListView found wins,
     * and a tree without one gives null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void theSourceListOffersFacebookOutsideChinaAndReportsThePick() {
        UpdateActivity activity = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        List<TakePhotoHelper.UploadSource> picked = new ArrayList<>();

        new ConfirmPhotoHandler(activity, false, null).queryUploadSource(picked::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(activity.getString(R.string.facebookPhoto), list.getAdapter().getItem(2));
        // Position 1 is the second entry; no row view is passed because the test needs none.
        list.performItemClick(null, 1, 1);
        assertEquals(Collections.singletonList(TakePhotoHelper.UploadSource.CAM), picked);
        assertFalse(dialog.isShowing());

        new ConfirmPhotoHandler(activity, true, null).queryUploadSource(picked::add);
        // getLatestDialog now returns the dialog shown by the second handler.
        assertEquals(2, findList(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getAdapter().getCount());
    }
}
