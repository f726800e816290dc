/*
 * Carries one call-log entry as four mutable fields with plain getters and setters; nothing here
 * checks or converts them, so each value is exactly what the caller set.
 */
package com.quarevio.txb.controller.wealth.callphone;

/**
 * 一条通话记录 (通话记录表中读出)
 */
public class CallInfo {

    private String date;
    /**
     * Stays 0 until set; the class fixes no unit for it.
     */
    private int duration;
    private String name;
    private String number;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
