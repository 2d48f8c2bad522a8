// Stands in for huanghaibin's CalendarView Calendar (com.haibin.calendarview, not served): one day
// of a month view, with its scheme text.
package com.haibin.calendarview;

public class Calendar {
    int day;
    boolean currentDay, currentMonth;
    String scheme;

    public int getDay() {
        return day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public boolean isCurrentDay() {
        return currentDay;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }
}
