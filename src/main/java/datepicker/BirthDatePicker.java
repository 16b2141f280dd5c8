package datepicker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvivio.provider.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet with year, month and day wheels for a solar (Persian) birth date. The picked date
 * goes to the listener as "yyyy/MM/dd" with ASCII digits, the form a preset date is read back in.
 */
public class BirthDatePicker {

    public interface OnDateSelected {
        void onDateSelected(String date);
    }

    private OnDateSelected onDateSelected;
    private String selectedDate;

    public BirthDatePicker setOnDateSelected(OnDateSelected listener) {
        this.onDateSelected = listener;
        return this;
    }

    /**
     * A null, empty or unreadable date leaves the wheels on their defaults.
     */
    public BirthDatePicker setSelectedDate(String date) {
        this.selectedDate = date;
        return this;
    }

    public void show(Activity activity) {
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.bottom_sheet_date_picker, null, false);
        dialog.setContentView(view);

        NumberPicker yearPicker = view.findViewById(R.id.yearPicker);
        NumberPicker monthPicker = view.findViewById(R.id.monthPicker);
        NumberPicker dayPicker = view.findViewById(R.id.dayPicker);

        // The solar year starts in March, so the current solar year is the Gregorian year minus
        // 621 for most of the year; that is close enough for the upper bound of a birth year.
        int maxYear = Calendar.getInstance().get(Calendar.YEAR) - 621;
        yearPicker.setMinValue(1300);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(1370);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);

        if (selectedDate != null && !selectedDate.isEmpty()) {
            try {
                String[] parts = selectedDate.split("[/-]");
                yearPicker.setValue(Integer.parseInt(parts[0].trim()));
                monthPicker.setValue(Integer.parseInt(parts[1].trim()));
                dayPicker.setValue(Integer.parseInt(parts[2].trim()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The first six solar months have 31 days, the next five 30 and the last one 29 or 30.
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> dayPicker.setMaxValue(daysInMonth(newVal)));
        dayPicker.setMaxValue(daysInMonth(monthPicker.getValue()));

        view.findViewById(R.id.imgClose).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            String date = String.format(Locale.US, "%04d/%02d/%02d",
                    yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
            dialog.dismiss();
            if (onDateSelected != null) {
                onDateSelected.onDateSelected(date);
            }
        });
        dialog.show();
    }

    private static int daysInMonth(int month) {
        if (month <= 6) return 31;
        if (month <= 11) return 30;
        return 30;
    }
}
