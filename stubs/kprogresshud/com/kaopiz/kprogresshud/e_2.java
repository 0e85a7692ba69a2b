/*
 * Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served), under the names the app calls:
 * a = the HUD dialog, b = dim amount, f = animation speed, g = maximum progress, i = finished flag;
 * a() = dismiss, b(int) = setProgress, c(int) = setStyle (see f_2 for the styles).
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class e_2 {
    public final a_2 a;
    public float b = 0f;
    /**
     * Unlike KProgressHUD, which uses the animation speed to pace its spinner, this stub never
     * reads f.
     */
    public int f = 1;
    public int g = 100;
    public boolean i;
    private int style = f_2.SPIN_INDETERMINATE;

    public e_2(Context context) {
        this.a = new a_2(context);
    }

    /** The HUD dialog: a rounded dark box with a progress view and the label d (text f). */
    public final class a_2 extends Dialog {
        public TextView d;
        public String f;
        public ProgressBar progressBar;

        a_2(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(b);
                window.setGravity(Gravity.CENTER);
            }
            Context context = getContext();
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            int pad = (int) (16 * density);
            box.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(10 * density);
            box.setBackground(background);
            // Unlike KProgressHUD, which draws the pie, annular and bar styles with separate
            // views, this stub shows the same horizontal progress bar for every determinate style.
            boolean determinate = style != f_2.SPIN_INDETERMINATE;
            progressBar = determinate
                    ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(context);
            progressBar.setIndeterminate(!determinate);
            progressBar.setMax(g);
            box.addView(progressBar, new LinearLayout.LayoutParams((int) (determinate ? 120 * density : 48 * density), ViewGroup.LayoutParams.WRAP_CONTENT));
            if (d == null) {
                d = new TextView(context);
            }
            d.setTextColor(Color.WHITE);
            if (f != null) {
                d.setText(f);
                d.setVisibility(android.view.View.VISIBLE);
            } else {
                d.setVisibility(android.view.View.GONE);
            }
            box.addView(d);
            setContentView(box);
        }
    }

    /** dismiss */
    public void a() {
        i = true;
        if (a.isShowing()) {
            a.dismiss();
        }
    }

    /** setProgress */
    public void b(int progress) {
        if (a.progressBar != null) {
            a.progressBar.setMax(g);
            a.progressBar.setProgress(progress);
        }
    }

    /** setStyle */
    public void c(int style) {
        this.style = style;
    }
}
