/*
 * Keeps one RadioButton checked among buttons at any depth below this layout. A HierarchyListener
 * on this layout and on each nested ViewGroup calls attach for every added child; attach gives
 * each button an id and the shared childListener, and walks into groups. checkedId is the only
 * selection state: both check and childListener uncheck the previous button before recording the
 * new id. protectFromCheckedChange keeps those programmatic setChecked calls from re-entering
 * childListener.
 */
package com.welvonor.app.presentation.ui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A vertical RadioGroup whose radio buttons may sit anywhere inside it, not only as direct
 * children: checking one unchecks the others.
 */
public class RadioGroupPlus extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroupPlus group, int checkedId);
    }

    /**
     * NO_ID means no button is checked.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = (button, isChecked) -> {
        // Unchecks, and changes made by setCheckedStateForView itself, are ignored.
        if (protectFromCheckedChange || !isChecked) return;
        // E.g. with b checked, tapping a unchecks b quietly, then records a and notifies the
        // listener.
        if (checkedId != View.NO_ID && checkedId != button.getId()) {
            setCheckedStateForView(checkedId, false);
        }
        setCheckedId(button.getId());
    };

    public RadioGroupPlus(Context context) {
        this(context, null);
    }

    public RadioGroupPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnHierarchyChangeListener(new HierarchyListener());
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void check(int id) {
        // Checking the id that is already checked does nothing and does not notify; check(NO_ID)
        // with nothing checked still notifies with NO_ID.
        if (id != View.NO_ID && id == checkedId) return;
        if (checkedId != View.NO_ID) setCheckedStateForView(checkedId, false);
        if (id != View.NO_ID) setCheckedStateForView(id, true);
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, id);
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are reached; an id matching
        // no RadioButton changes no view.
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            protectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    private void attach(View child) {
        if (child instanceof RadioButton) {
            // The selection is tracked by id, so a button without one gets a generated id.
            if (child.getId() == View.NO_ID) child.setId(View.generateViewId());
            RadioButton button = (RadioButton) child;
            // A button that is already checked when it is added becomes the checked one,
            // unchecking the previous button.
            if (button.isChecked()) {
                check(button.getId());
            }
            button.setOnCheckedChangeListener(childListener);
        } else if (child instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) child;
            // A nested group gets its own listener so buttons added to it later are attached too;
            // its current children are attached now.
            group.setOnHierarchyChangeListener(new HierarchyListener());
            for (int i = 0; i < group.getChildCount(); i++) attach(group.getChildAt(i));
        }
    }

    private final class HierarchyListener implements OnHierarchyChangeListener {
        @Override
        public void onChildViewAdded(View parent, View child) {
            attach(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Without the listener, the removed button no longer changes this group's selection.
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }
        }
    }
}
