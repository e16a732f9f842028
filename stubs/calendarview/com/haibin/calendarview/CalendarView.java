// Stand-in for the haibin CalendarView library: a month grid that shows the days' schemes and reports selection and month changes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library's CalendarView is a layout that pages between months and draws each one through a
 * month-view class the app names in XML. This stub is a single plain View that draws its own grid
 * and dots and offers no swiping between months.
 */
public class CalendarView extends View {

    private static final int ROWS = 6;

    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int itemHeight;

    private Map<String, Calendar> schemeDates = new HashMap<>();

    private OnMonthChangeListener monthChangeListener;

    private OnCalendarSelectListener calendarSelectListener;

    /** The month shown (1 to 12) and the selected day in it. */
    private int shownYear, shownMonth, selectedDay;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (50 * density);
        dayPaint.setTextAlign(Paint.Align.CENTER);
        dayPaint.setTextSize(15 * density);
        shownYear = getCurYear();
        shownMonth = getCurMonth();
        selectedDay = getCurDay();
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setCalendarItemHeight(int height) {
        itemHeight = height;
        requestLayout();
    }

    /**
     * The days to mark, keyed by Calendar.toString() (yyyyMMdd).
     */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        this.schemeDates = schemeDates != null ? schemeDates : new HashMap<String, Calendar>();
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * Shows the day's month and selects the day; there is no animation, so smooth changes nothing.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smooth) {
        moveTo(year, month, day);
    }

    public void scrollToPre() {
        int year = shownMonth == 1 ? shownYear - 1 : shownYear;
        int month = shownMonth == 1 ? 12 : shownMonth - 1;
        moveTo(year, month, firstSelectedDay(year, month));
    }

    public void scrollToNext() {
        int year = shownMonth == 12 ? shownYear + 1 : shownYear;
        int month = shownMonth == 12 ? 1 : shownMonth + 1;
        moveTo(year, month, firstSelectedDay(year, month));
    }

    /**
     * Draws the grid again, e.g. after what the schemes show has changed.
     */
    public void update() {
        invalidate();
    }

    /** In the current month today is selected, in any other the first day. */
    private int firstSelectedDay(int year, int month) {
        return year == getCurYear() && month == getCurMonth() ? getCurDay() : 1;
    }

    private void moveTo(int year, int month, int day) {
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        select(Math.max(1, Math.min(day, daysInMonth())), false);
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        invalidate();
    }

    private void select(int day, boolean isClick) {
        selectedDay = day;
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendarOf(day), isClick);
        }
    }

    /** The day in the shown month, with the scheme set for it if any. */
    private Calendar calendarOf(int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(shownYear);
        calendar.setMonth(shownMonth);
        calendar.setDay(day);
        Calendar marked = schemeDates.get(calendar.toString());
        if (marked != null) {
            calendar.setScheme(marked.getScheme());
            calendar.setSchemeColor(marked.getSchemeColor());
            for (Calendar.Scheme scheme : marked.getSchemes()) {
                calendar.addScheme(scheme);
            }
        }
        return calendar;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Weeks start on Sunday: the column of the month's first day. */
    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(ROWS * itemHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float density = getResources().getDisplayMetrics().density;
        float dotRadius = 2.5f * density;
        int first = firstColumn();
        for (int day = 1; day <= daysInMonth(); day++) {
            Calendar calendar = calendarOf(day);
            int cell = first + day - 1;
            float cx = (cell % 7 + 0.5f) * cellWidth;
            float cy = (cell / 7 + 0.5f) * itemHeight;
            if (day == selectedDay) {
                markPaint.setColor(0x22000000);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, itemHeight) * 0.42f, markPaint);
            }
            dayPaint.setColor(calendar.isCurrentDay() ? Color.RED : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), cx, cy - (dayPaint.ascent() + dayPaint.descent()) / 2f, dayPaint);
            // A row of dots under the number: the day's scheme colour, then each extra scheme's.
            List<Integer> colors = new ArrayList<>();
            if (calendar.getScheme() != null) {
                colors.add(calendar.getSchemeColor());
            }
            for (Calendar.Scheme scheme : calendar.getSchemes()) {
                if (scheme.getScheme() != null) {
                    colors.add(scheme.getSchemeColor());
                }
            }
            float dotX = cx - (colors.size() - 1) * dotRadius * 1.5f;
            for (int color : colors) {
                markPaint.setColor(color);
                canvas.drawCircle(dotX, cy + dayPaint.getTextSize() * 0.75f, dotRadius, markPaint);
                dotX += dotRadius * 3;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finger lifting inside one of the month's day cells selects a day. Empty leading
        // cells and blank rows below the last day are ignored, since the computed day falls
        // outside 1 to daysInMonth.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int column = (int) (event.getX() / (getWidth() / 7f));
            int row = (int) (event.getY() / itemHeight);
            int day = row * 7 + column - firstColumn() + 1;
            if (column < 7 && day >= 1 && day <= daysInMonth()) {
                select(day, true);
                invalidate();
            }
        }
        return true;
    }

    public interface OnMonthChangeListener {

        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {

        /**
         * This stub never calls it, because it has no date range; the library calls it when a day
         * outside its set range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
