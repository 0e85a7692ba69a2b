/*
 * Applies each progress update to the activity's progressHud. The ProgressInfo state passes
 * through BaseActivity.ResultCodeMap to a branch code, and every branch acts only on the HUD
 * stored on the activity, so updates after branch 1 reach the HUD it built.
 */
package app.viewmodel;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import enums.EnumSupport;

import ui.dialog.ProgressInfo;

/**
 * A class to handle viewModel progress events
 */
public final class ProgressObserver implements Observer {
    public final BaseActivity activity;

    public ProgressObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        BaseActivity host = activity;
        ProgressInfo it = (ProgressInfo) o;

        int state;
        // A null update is treated as state 0, which maps to -1 and matches no branch, so every
        // branch that reads the info sees it non-null.
        if (it != null) {
            state = it.state;
        } else {
            state = 0;
        }
        // 1 shows a new HUD, 2 to 4 dismiss it, 5 updates its progress
        int codeWhen = state == 0 ? -1 : BaseActivity.ResultCodeMap.ORDINAL_MAP[EnumSupport.ordinal(state)];


        // For example a state whose ordinal is 3 gives ORDINAL_MAP[3] = 2, taking the branch that
        // calls a() on the current HUD.
        if (codeWhen != 1) {
            if (codeWhen != 2 && codeWhen != 3) {
                if (codeWhen != 4) {
                    if (codeWhen == 5) {
                        com.kaopiz.kprogresshud.e_2 hud = host.progressHud;
                        if (hud != null) {
                            hud.b(it.progress);
                        }
                    }
                } else {
                    com.kaopiz.kprogresshud.e_2 hud = host.progressHud;
                    if (hud != null) {
                        hud.a();
                    }
                }
            } else {
                com.kaopiz.kprogresshud.e_2 hud = host.progressHud;
                if (hud != null) {
                    hud.a();
                }
            }
        } else {
            // The old HUD gets a() before host.progressHud is overwritten below, since after that
            // the activity no longer holds it.
            com.kaopiz.kprogresshud.e_2 hud = host.progressHud;
            if (hud != null) {
                hud.a();
            }

            com.kaopiz.kprogresshud.e_2 newHud = new com.kaopiz.kprogresshud.e_2(host);
            newHud.c(it.style);
            String titleText = it.title;

            com.kaopiz.kprogresshud.e_2.a_2 hudDialog = newHud.a;
            // f keeps the title even when the TextView d is null; when d exists, a null title
            // hides it instead of showing empty text.
            hudDialog.f = titleText;
            TextView title = hudDialog.d;
            if (title != null) {
                if (titleText != null) {
                    title.setText(titleText);
                    hudDialog.d.setVisibility(View.VISIBLE);
                } else {
                    title.setVisibility(View.GONE);
                }
            }

            // Cancelability comes from the info, and no cancel listener is attached.
            newHud.a.setCancelable(it.cancelable);
            newHud.a.setOnCancelListener(null);
            newHud.f = 2;
            newHud.b = 0.5F;
            newHud.g = it.max;
            Dialog dialog = newHud.a;
            boolean showing = false;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    showing = true;
                }
            }

            if (!showing) {
                newHud.i = false;
                newHud.a.show();
            }

            // Stored before b() applies the first progress value, so a later branch-5 update finds
            // this HUD.
            host.progressHud = newHud;
            newHud.b(it.progress);
        }

    }
}
