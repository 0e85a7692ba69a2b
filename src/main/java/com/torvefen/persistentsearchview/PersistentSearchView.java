/*
 * Builds a search bar entirely in code from styled attributes: a row of back, clear and voice
 * buttons around the input, over a divider and a suggestion list. Focusing the input calls d,
 * which expands the bar, and c collapses it. Both route to showSuggestions, which either flips
 * visibility at once or animates the bar's height between the height recorded before showing and
 * the measured full height. Suggestions are replaced through m or removed from a row's callback,
 * and each change posts one coalesced layout request.
 */
package com.torvefen.persistentsearchview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.torvefen.persistentsearchview.widgets.AdvancedEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A search bar: a query input with back, clear and voice buttons above a list of suggestions that
 * is shown while the bar is expanded (focused). Enter (or the search key) confirms the query.
 */
public class PersistentSearchView extends FrameLayout {
    /**
     * Eases the height animation; one instance serves every search view.
     */
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    /**
     * Milliseconds per height animation.
     */
    private static final long ANIMATION_DURATION = 250L;

    /** Told when the user confirms a query. */
    public interface OnSearchConfirmedListener {
        void onSearchConfirmed(PersistentSearchView searchView, String query);
    }

    public final LinearLayout searchBar;
    public final AdvancedEditText inputEt;
    public final TextView leftBtn;
    public final TextView clearInputBtn;
    public final TextView voiceInputBtn;
    public final View divider;
    public final RecyclerView suggestionsRecyclerView;
    /** The views whose enter and exit animations are tracked (TransitionStateHelper). */
    public final View enterTransitionState;
    public final View exitTransitionState;
    /**
     * Set while a LayoutRequester is posted; requestLayoutLater posts only when it is null, and
     * detaching removes and clears it.
     */
    public Runnable pendingLayoutRequest;
    /**
     * Handles the IME search action and Enter; kept in a field and installed on inputEt.
     */
    public final TextView.OnEditorActionListener J0;

    private final pk.a_2 adapter;
    private final SuggestionItemResources itemResources = new SuggestionItemResources();
    private OnClickListener onLeftBtnClickListener;
    private OnClickListener onClearInputBtnClickListener;
    private OnSearchConfirmedListener onSearchConfirmedListener;
    private tk.e_2 onSuggestionChangeListener;
    private vk.d_2 voiceRecognitionDelegate;
    /**
     * When set, hasSuggestions is false, so the list stays hidden whatever the adapter holds.
     */
    private boolean suggestionsDisabled;
    /**
     * Set by d and cleared by c; both return early when already in that state.
     */
    private boolean expanded;
    /**
     * The bar's height just before the list was last shown; the collapse animation returns to it.
     */
    private int collapsedHeight;
    /**
     * The running height animation, if any; showSuggestions cancels it before starting another.
     */
    private ValueAnimator heightAnimator;

    public PersistentSearchView(Context context) {
        this(context, null);
    }

    public PersistentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = Math.round(8 * density);

        // Values are read by index into MiscUtils.attrs, each with a fallback used when the
        // attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs, MiscUtils.attrs);
        suggestionsDisabled = a.getBoolean(0, false);
        int cardColor = a.getColor(1, Color.WHITE);
        int dividerColor = a.getColor(7, Color.LTGRAY);
        int iconColor = a.getColor(14, Color.DKGRAY);
        CharSequence hint = a.getText(17);
        int hintColor = a.getColor(18, Color.GRAY);
        int textColor = a.getColor(19, Color.BLACK);
        itemResources.recentSearchIconColor = a.getColor(23, Color.GRAY);
        itemResources.searchSuggestionIconColor = a.getColor(24, Color.DKGRAY);
        itemResources.selectedTextColor = a.getColor(25, Color.BLACK);
        itemResources.textColor = a.getColor(26, Color.DKGRAY);
        // Recycled after every read; the TypedArray must not be touched after this.
        a.recycle();

        searchBar = new LinearLayout(context);
        searchBar.setOrientation(LinearLayout.VERTICAL);
        searchBar.setBackgroundColor(cardColor);
        addView(searchBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        // 56 dp minimum, e.g. 168 px at density 3.
        inputBar.setMinimumHeight(Math.round(56 * density));
        searchBar.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        leftBtn = button(context, R.string.psv_back, iconColor, pad);
        inputBar.addView(leftBtn);
        inputEt = new AdvancedEditText(context, null);
        inputEt.setSingleLine(true);
        inputEt.setBackground(null);
        inputEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputEt.setHint(hint != null ? hint : context.getString(R.string.psv_hint));
        inputEt.setHintTextColor(hintColor);
        inputEt.setTextColor(textColor);
        // Zero width with weight 1 gives the input all the width the buttons leave.
        inputBar.addView(inputEt, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        clearInputBtn = button(context, R.string.psv_clear, iconColor, pad);
        inputBar.addView(clearInputBtn);
        voiceInputBtn = button(context, R.string.psv_voice, iconColor, pad);
        inputBar.addView(voiceInputBtn);

        divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        // One dp high but never under 1 px: at density 0.4 the rounding gives 0, which is raised
        // to 1.
        searchBar.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, Math.round(density))));
        suggestionsRecyclerView = new RecyclerView(context);
        suggestionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        searchBar.addView(suggestionsRecyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        divider.setVisibility(View.GONE);
        // Both start hidden; showSuggestions uses the list's visibility as the shown state.
        suggestionsRecyclerView.setVisibility(View.GONE);
        enterTransitionState = suggestionsRecyclerView;
        exitTransitionState = searchBar;

        // itemResources, filled above, is handed over together with an empty list.
        adapter = new pk.a_2(context, new ArrayList<>(), itemResources);
        // Row callback g forwards to the suggestion listener's a; h removes the item here.
        adapter.g = (view, item, position) -> {
            if (onSuggestionChangeListener != null) {
                onSuggestionChangeListener.a((qk.a_2) item);
            }
        };
        adapter.h = (view, item, position) -> removeSuggestion((qk.a_2) item);
        suggestionsRecyclerView.setAdapter(adapter);

        J0 = (view, actionId, event) -> {
            // Only Enter's key-down counts; a key-up returns false unless actionId is the search
            // action.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId != EditorInfo.IME_ACTION_SEARCH && !enter) {
                return false;
            }
            if (onSearchConfirmedListener != null) {
                onSearchConfirmedListener.onSearchConfirmed(this, getInputQuery());
            }
            // The action is consumed even with no listener set.
            return true;
        };
        inputEt.setOnEditorActionListener(J0);
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, setInputQuery included, so the buttons follow the text.
                updateButtons();
            }
        });
        // Gaining focus expands the bar; losing it does nothing, so collapsing needs an explicit
        // call to c.
        inputEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                d(true);
            }
        });
        leftBtn.setOnClickListener(view -> {
            if (onLeftBtnClickListener != null) {
                onLeftBtnClickListener.onClick(view);
            }
        });
        clearInputBtn.setOnClickListener(view -> {
            // The input is emptied before the listener runs, so the listener sees an empty query
            // and buttons that are already updated.
            setInputQuery("");
            if (onClearInputBtnClickListener != null) {
                onClearInputBtnClickListener.onClick(view);
            }
        });
        voiceInputBtn.setOnClickListener(view -> {
            if (voiceRecognitionDelegate != null) {
                voiceRecognitionDelegate.openSpeechRecognizer();
            }
        });
        // Sets the starting state: empty input hides clear, and voice stays hidden until a
        // delegate is set.
        updateButtons();
    }

    private static TextView button(Context context, int text, int color, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }

    private void updateButtons() {
        boolean empty = TextUtils.isEmpty(getInputQuery());
        clearInputBtn.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Voice shows only for an empty query with a delegate set; typing one letter swaps it for
        // clear.
        voiceInputBtn.setVisibility(empty && voiceRecognitionDelegate != null ? View.VISIBLE : View.GONE);
    }

    public String getInputQuery() {
        Editable text = inputEt.getText();
        return text == null ? "" : text.toString();
    }

    public void setInputQuery(String query) {
        inputEt.setText(query);
        // Puts the caret at the end of the new text.
        inputEt.setSelection(inputEt.length());
    }

    public void setOnLeftBtnClickListener(OnClickListener listener) {
        this.onLeftBtnClickListener = listener;
    }

    public void setOnClearInputBtnClickListener(OnClickListener listener) {
        this.onClearInputBtnClickListener = listener;
    }

    public void setOnSearchConfirmedListener(OnSearchConfirmedListener listener) {
        this.onSearchConfirmedListener = listener;
    }

    public void setOnSuggestionChangeListener(tk.e_2 listener) {
        this.onSuggestionChangeListener = listener;
    }

    public void setVoiceRecognitionDelegate(vk.d_2 delegate) {
        this.voiceRecognitionDelegate = delegate;
        // Voice visibility depends on the delegate, so it is recomputed now.
        updateButtons();
    }

    public void setSuggestionsDisabled(boolean disabled) {
        this.suggestionsDisabled = disabled;
        // Disabling while expanded hides the list at once; re-enabling shows it only at the next m
        // or the next expand.
        if (disabled && expanded) {
            showSuggestions(false, false);
        }
    }

    private boolean hasSuggestions() {
        return !suggestionsDisabled && adapter.getItemCount() > 0;
    }

    /** Replaces the suggestions; while expanded the list shows them at once. */
    public void m(List<qk.a_2> suggestions, boolean animate) {
        // The caller's list is copied, so later changes to it don't reach the adapter through this
        // reference.
        adapter.setItems(new ArrayList<>(suggestions));
        if (expanded) {
            // While collapsed only the data changes; d shows the list later.
            showSuggestions(hasSuggestions(), animate);
        }
        requestLayoutLater();
    }

    private void removeSuggestion(qk.a_2 item) {
        List<qk.a_2> items = new ArrayList<>(adapter.items);
        // List.remove drops only the first equal item.
        items.remove(item);
        adapter.setItems(items);
        if (onSuggestionChangeListener != null) {
            onSuggestionChangeListener.b(item);
        }
        // Removing the last suggestion closes the list with animation.
        if (expanded && !hasSuggestions()) {
            showSuggestions(false, true);
        }
        requestLayoutLater();
    }

    private void requestLayoutLater() {
        // Several changes made before the posted runnable runs share one layout request.
        if (pendingLayoutRequest == null) {
            pendingLayoutRequest = new LayoutRequester(this);
            post(pendingLayoutRequest);
        }
    }

    /** Expands the bar: focuses the input, opens the keyboard and shows the suggestions. */
    public void d(boolean animate) {
        if (expanded) {
            return;
        }
        expanded = true;
        if (!inputEt.hasFocus()) {
            inputEt.requestFocus();
        }
        // The manager may be null here, and the keyboard call is then skipped.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputEt, InputMethodManager.SHOW_IMPLICIT);
        }
        // With no suggestions, or with suggestions disabled, the bar is expanded with its list
        // hidden.
        showSuggestions(hasSuggestions(), animate);
    }

    /** Collapses the bar: hides the suggestions and the keyboard and drops the focus. */
    public void c(boolean animate) {
        if (!expanded) {
            return;
        }
        expanded = false;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(inputEt.getWindowToken(), 0);
        }
        inputEt.clearFocus();
        showSuggestions(false, animate);
    }

    private void showSuggestions(boolean show, boolean animate) {
        // Cancelled first so two animations never drive the height at once; the field is cleared
        // before the state check.
        if (heightAnimator != null) {
            heightAnimator.cancel();
            heightAnimator = null;
        }
        boolean shown = suggestionsRecyclerView.getVisibility() == View.VISIBLE;
        // The list's visibility is the state: asking for the current state does nothing.
        if (show == shown) {
            return;
        }
        int from = searchBar.getHeight();
        if (show) {
            // Recorded before the list appears, e.g. 168 px at density 3 with just the input row,
            // as the target of a later collapse.
            collapsedHeight = from;
            // Made visible before measuring so the measured height includes them.
            divider.setVisibility(View.VISIBLE);
            suggestionsRecyclerView.setVisibility(View.VISIBLE);
        }
        // Without animation, or before the bar or view is laid out, it jumps straight to the end
        // state.
        if (!animate || from == 0 || getWidth() == 0) {
            if (show) {
                onShown(false);
            } else {
                onHidden(false);
            }
            return;
        }
        int to;
        if (show) {
            // Exact current width and unbounded height give the full height with the list, which
            // is where the animation ends.
            searchBar.measure(MeasureSpec.makeMeasureSpec(searchBar.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            to = searchBar.getMeasuredHeight();
        } else {
            // If no height was recorded, start and end are the same value.
            to = collapsedHeight > 0 ? collapsedHeight : from;
        }
        ViewGroup.LayoutParams params = searchBar.getLayoutParams();
        // The bar is pinned at its current height, the animation's start, rather than
        // wrap_content.
        params.height = from;
        searchBar.setLayoutParams(params);
        heightAnimator = ValueAnimator.ofInt(from, to);
        heightAnimator.setDuration(ANIMATION_DURATION);
        heightAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        heightAnimator.addUpdateListener(new HeightAnimatorListener(this));
        if (show) {
            heightAnimator.addListener(new EnterTransitionListener(this));
            heightAnimator.addListener(new ShowSearchAnimatorListener(this));
        } else {
            heightAnimator.addListener(new ExitTransitionListener(this));
            heightAnimator.addListener(new HideSearchAnimatorListener(this));
        }
        heightAnimator.start();
    }

    /** The suggestions are shown; the bar takes its natural height again. */
    public void onShown(boolean animated) {
        heightAnimator = null;
        ViewGroup.LayoutParams params = searchBar.getLayoutParams();
        // Back to wrap_content, so the bar follows the list's size again.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        searchBar.setLayoutParams(params);
    }

    /** The suggestions are hidden; the bar takes its natural height again. */
    public void onHidden(boolean animated) {
        heightAnimator = null;
        // Hiding happens here, at the end, not when the collapse begins.
        divider.setVisibility(View.GONE);
        suggestionsRecyclerView.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = searchBar.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        searchBar.setLayoutParams(params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A running animation is stopped and a posted layout request removed, so neither runs
        // after detach.
        if (heightAnimator != null) {
            heightAnimator.cancel();
        }
        if (pendingLayoutRequest != null) {
            removeCallbacks(pendingLayoutRequest);
            pendingLayoutRequest = null;
        }
    }
}
