/*
 * Time-of-day picker dialog. newInstance stores the starting time, and onCreateView sets the two
 * wheels' ranges and, when the time contains a colon, their values. The OK and Cancel buttons get
 * listeners that receive this dialog, and OnTimeSetListener takes the chosen hour and minute.
 */
package app.ui.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.Nullable;

import app.ui.dialog.BaseDialogFragment;

import com.beltato.gamecloud.R;

/**
 * Dialog for picking a time of day: hours 0-23 and minutes 0-59
 */
public class PickerDialog extends BaseDialogFragment {
    public ItemPicker firstPicker, secondPicker;
    public Button okButton, cancelButton;

    public OnTimeSetListener onTimeSetListener;

    /**
     * The time shown first, as "h:m".
     */
    public String time;

    public static PickerDialog newInstance(String time) {
        PickerDialog dialog = new PickerDialog();
        dialog.time = time;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_picker, container, false);
        firstPicker = v.findViewById(R.id.np_hour);
        secondPicker = v.findViewById(R.id.np_minute);
        okButton = v.findViewById(R.id.btn_next);
        cancelButton = v.findViewById(R.id.btn_cancel);

        // Ranges are set before values because NumberPicker keeps its value inside the current
        // range, and the default range would cut the values to 0.
        firstPicker.setMinValue(0);
        firstPicker.setMaxValue(23);
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        if (time != null && time.contains(":")) {
            // Example: "7:05" splits into hour 7 and minute 5, and trim lets " 7 : 05 " through as
            // well. A null or colon-free time leaves both wheels at 0.
            String[] hm = time.split(":");
            firstPicker.setValue(Integer.parseInt(hm[0].trim()));
            secondPicker.setValue(Integer.parseInt(hm[1].trim()));
        }

        okButton.setOnClickListener(new PickerOkListener(this));
        cancelButton.setOnClickListener(new PickerCancelListener(this));

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCancelable(true);
        return v;
    }

    public interface OnTimeSetListener {
        void onTimeSet(int h, int m);
    }

    /**
     * A number wheel whose selected item is its value.
     */
    public static class ItemPicker extends NumberPicker {
        /**
         * This two-argument constructor is the one that layout inflation calls.
         */
        public ItemPicker(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Returns the current value, boxed as an Integer.
         */
        public Object getSelectedItemData() {
            return getValue();
        }
    }
}
