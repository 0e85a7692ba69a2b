package event;

import androidx.lifecycle.Observer;

import bridavex.ManualFragment;

/**
 * Observer of a Boolean event of a screen. Kind 1: the manual cut-out dialog closes once its
 * view model asks for it.
 */
public final class EventObserver implements Observer<Boolean> {

    private final Object target;

    private final int kind;

    public EventObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        if (kind == 1 && value != null && value) {
            ((ManualFragment) target).dismissAllowingStateLoss();
        }
    }
}
