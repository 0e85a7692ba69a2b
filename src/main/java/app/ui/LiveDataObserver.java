package app.ui;

import androidx.lifecycle.Observer;

import app.databinding.UserAvatarBinding;

/**
 * Rebinds the drawer's user card when the signed-in user changes, so the login state it shows is
 * read again. The binding may be null when the header has none.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final UserAvatarBinding binding;
    public final int kind;

    public LiveDataObserver(UserAvatarBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object user) {
        if (binding != null) {
            binding.invalidateAll();
        }
    }
}
