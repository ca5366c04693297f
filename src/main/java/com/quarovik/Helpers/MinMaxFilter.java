package com.quarovik.Helpers;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Rejects any edit whose resulting number falls outside [min, max] and shows a toast instead.
 */
public class MinMaxFilter implements InputFilter {

    private int mIntMin, mIntMax;
    private Context context;
    private boolean isIP;
    private Toast toast;

    // Initialize
    public MinMaxFilter(boolean IP, Context context, int min, int max) {
        this.isIP = IP;
        this.context = context;
        this.mIntMin = min;
        this.mIntMax = max;
    }

    // Initialize
    public MinMaxFilter(String min, String max) {
        // Throws NumberFormatException if either string is not an integer.
        this.mIntMin = Integer.parseInt(min);
        this.mIntMax = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Appends the typed text to the current text, so "25" plus "5" is checked as 255.
            // Empty or overflowing text fails to parse and is rejected.
            int input = Integer.parseInt(dest.toString() + source.toString());
            if (isInRange(mIntMin, mIntMax, input))
                return null;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (isIP) {
            Toast.makeText(context, "IPV4 Range Exceeded", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "Invalid CIDR Value", Toast.LENGTH_SHORT).show();
        }

        // An empty replacement drops the typed characters.
        return "";
    }

    private boolean isInRange(int a, int b, int c) {
        // Either bound order works, so (255, 0) behaves like (0, 255). Both ends are inclusive.
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

}
