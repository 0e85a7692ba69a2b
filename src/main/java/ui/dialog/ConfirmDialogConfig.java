package ui.dialog;

/**
 * A dialog that asks to confirm: a title with OK and Cancel, or OK alone when singleAction is set.
 */
public final class ConfirmDialogConfig extends DialogModel {
}
