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
            // Checks the text as the edit leaves it, so "5" typed after "25" is checked as 255 and
            // before it as 525. An emptied field is let through; overflowing text fails to parse
            // and is rejected.
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            if (result.isEmpty())
                return null;
            int input = Integer.parseInt(result);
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
