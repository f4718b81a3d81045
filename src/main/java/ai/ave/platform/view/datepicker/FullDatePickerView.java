package ai.ave.platform.view.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Wheels for a moment to the second: the day (yyyy-MM-dd, each day of the range), then hour,
 * minute and second. It looks as the DatePickerView attributes say.
 */
public class FullDatePickerView extends LinearLayout {

    public interface OnResultListener {
        /**
         * result is the day, hour, minute and second, as getResult gives them.
         */
        void onResult(List<String> result);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";

    private final SimplePickerView dayWheel;
    private final SimplePickerView hourWheel;
    private final SimplePickerView minuteWheel;
    private final SimplePickerView secondWheel;
    private OnResultListener listener;

    public FullDatePickerView(@NonNull Context context) {
        this(context, null);
    }

    public FullDatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        DatePickerView.WheelStyle style = new DatePickerView.WheelStyle(this, attrs);
        dayWheel = style.addWheel(this);
        hourWheel = style.addWheel(this);
        minuteWheel = style.addWheel(this);
        secondWheel = style.addWheel(this);
        // The day wheel holds dates, so it takes the width of two number wheels.
        ((LayoutParams) dayWheel.getLayoutParams()).weight = 2f;
        SimplePickerView.OnSelectedListener report = index -> {
            if (listener != null) {
                listener.onResult(getResult());
            }
        };
        dayWheel.setOnSelectedListener(report);
        hourWheel.setOnSelectedListener(report);
        minuteWheel.setOnSelectedListener(report);
        secondWheel.setOnSelectedListener(report);
    }

    /**
     * Offers the days from startTime's day to endTime's day and selects defaultTime, held within
     * the range. All three are yyyy-MM-dd HH:mm:ss.
     */
    public void setDate(String startTime, String endTime, String defaultTime) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();
        try {
            start.setTime(format.parse(startTime));
            end.setTime(format.parse(endTime));
            selected.setTime(format.parse(defaultTime));
        } catch (ParseException e) {
            throw new IllegalArgumentException("times must be " + FORMAT, e);
        }
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String selectedDay = dayFormat.format(selected.getTime());
        String lastDay = dayFormat.format(end.getTime());
        List<String> days = new ArrayList<>();
        Calendar day = (Calendar) start.clone();
        while (true) {
            String text = dayFormat.format(day.getTime());
            days.add(text);
            if (text.equals(lastDay)) {
                break;
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        dayWheel.setData(days, days.indexOf(selectedDay));
        hourWheel.setData(DatePickerView.numbers(0, 23), selected.get(Calendar.HOUR_OF_DAY));
        minuteWheel.setData(DatePickerView.numbers(0, 59), selected.get(Calendar.MINUTE));
        secondWheel.setData(DatePickerView.numbers(0, 59), selected.get(Calendar.SECOND));
    }

    /**
     * The selected day (yyyy-MM-dd), hour, minute and second, each of the last three two digits.
     */
    public List<String> getResult() {
        return Arrays.asList(dayWheel.getSelectedItem(), hourWheel.getSelectedItem(),
                minuteWheel.getSelectedItem(), secondWheel.getSelectedItem());
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }
}
