package ai.ave.platform.view.datepicker;

import ai.ave.platform.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Year, month and day wheels for a date between a first and a last day, both included. Dates are
 * written yyyy-MM-dd. The range can come from the layout (dpvDateStart, dpvDateEnd) or setDate.
 */
public class DatePickerView extends LinearLayout {

    private static final String FORMAT = "yyyy-MM-dd";

    private final SimplePickerView yearWheel;
    private final SimplePickerView monthWheel;
    private final SimplePickerView dayWheel;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private int year;
    private int month;
    private int day;

    public DatePickerView(@NonNull Context context) {
        this(context, null);
    }

    public DatePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        WheelStyle style = new WheelStyle(this, attrs);
        yearWheel = style.addWheel(this);
        monthWheel = style.addWheel(this);
        dayWheel = style.addWheel(this);
        yearWheel.setOnSelectedListener(index -> {
            year = Integer.parseInt(yearWheel.getSelectedItem());
            fillMonths();
        });
        monthWheel.setOnSelectedListener(index -> {
            month = Integer.parseInt(monthWheel.getSelectedItem());
            fillDays();
        });
        dayWheel.setOnSelectedListener(index -> day = Integer.parseInt(dayWheel.getSelectedItem()));
        if (style.startDate != null && style.endDate != null) {
            setDate(style.startDate, style.endDate, style.endDate);
        }
    }

    /**
     * Offers the days from startDate to endDate and selects currDate, held within them. A
     * currDate that does not parse selects endDate.
     */
    public void setDate(String startDate, String endDate, String currDate) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.US);
        Calendar current = Calendar.getInstance();
        try {
            start.setTime(format.parse(startDate));
            end.setTime(format.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException("dates must be " + FORMAT + ": " + startDate + ", " + endDate, e);
        }
        try {
            current.setTime(format.parse(currDate));
        } catch (ParseException e) {
            current.setTime(end.getTime());
        }
        if (current.before(start)) {
            current.setTime(start.getTime());
        } else if (current.after(end)) {
            current.setTime(end.getTime());
        }
        year = current.get(Calendar.YEAR);
        month = current.get(Calendar.MONTH) + 1;
        day = current.get(Calendar.DAY_OF_MONTH);
        List<String> years = new ArrayList<>();
        for (int y = start.get(Calendar.YEAR); y <= end.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        yearWheel.setData(years, year - start.get(Calendar.YEAR));
        fillMonths();
    }

    /**
     * The selected date, yyyy-MM-dd.
     */
    public String getDateString() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * Months of the selected year inside the range; the selected month is kept or held within.
     */
    private void fillMonths() {
        int first = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int last = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        month = Math.max(first, Math.min(last, month));
        monthWheel.setData(numbers(first, last), month - first);
        fillDays();
    }

    private void fillDays() {
        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        monthStart.set(year, month - 1, 1);
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        int first = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int last = endMonth ? end.get(Calendar.DAY_OF_MONTH) : monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.max(first, Math.min(last, day));
        dayWheel.setData(numbers(first, last), day - first);
    }

    /**
     * Two-digit texts from first to last.
     */
    static List<String> numbers(int first, int last) {
        List<String> list = new ArrayList<>();
        for (int i = first; i <= last; i++) {
            list.add(String.format(Locale.US, "%02d", i));
        }
        return list;
    }

    /**
     * The wheels' look from the DatePickerView attributes, shared by the date pickers: text size
     * and colours, divider lines, rows shown, fading, padding and background.
     */
    static final class WheelStyle {
        final String startDate;
        final String endDate;
        private final float textSize;
        private final int textColor;
        private final int sideTextColor;
        private final int lineColor;
        private final float lineWidth;
        private final int showSize;
        private final boolean fadeSides;

        WheelStyle(LinearLayout picker, @Nullable AttributeSet attrs) {
            Context context = picker.getContext();
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DatePickerView);
            if (ta.hasValue(R.styleable.DatePickerView_dpvBackgroundColor)) {
                picker.setBackgroundColor(ta.getColor(R.styleable.DatePickerView_dpvBackgroundColor, 0));
            }
            int primary = ContextCompat.getColor(context, R.color.text_color_primary);
            textColor = ta.getColor(R.styleable.DatePickerView_dpvDateTextColor, primary);
            sideTextColor = ta.getColor(R.styleable.DatePickerView_dpvDateTextSideColor,
                    ColorUtils.setAlphaComponent(textColor, 0x66));
            textSize = ta.getDimension(R.styleable.DatePickerView_dpvDateTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
            lineColor = ta.getColor(R.styleable.DatePickerView_dpvLineColor, ContextCompat.getColor(context, R.color.color_divider));
            lineWidth = ta.getDimension(R.styleable.DatePickerView_dpvLineWidth, context.getResources().getDisplayMetrics().density);
            showSize = ta.getInt(R.styleable.DatePickerView_dpvDateSize, 5);
            fadeSides = ta.getBoolean(R.styleable.DatePickerView_dpvDateEnableAlpha, true);
            picker.setPadding(ta.getDimensionPixelSize(R.styleable.DatePickerView_dpvDatePaddingStart, picker.getPaddingLeft()),
                    ta.getDimensionPixelSize(R.styleable.DatePickerView_dpvPaddingTop, picker.getPaddingTop()),
                    ta.getDimensionPixelSize(R.styleable.DatePickerView_dpvDatePaddingEnd, picker.getPaddingRight()),
                    picker.getPaddingBottom());
            startDate = ta.getString(R.styleable.DatePickerView_dpvDateStart);
            endDate = ta.getString(R.styleable.DatePickerView_dpvDateEnd);
            ta.recycle();
        }

        /**
         * Adds a wheel of this look taking an equal share of the picker's width.
         */
        SimplePickerView addWheel(LinearLayout picker) {
            SimplePickerView wheel = new SimplePickerView(picker.getContext());
            wheel.setTextSize(textSize);
            wheel.setTextColors(textColor, sideTextColor);
            wheel.setLine(lineColor, lineWidth);
            wheel.setShowSize(showSize);
            wheel.setFadeSides(fadeSides);
            picker.addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            return wheel;
        }
    }
}
