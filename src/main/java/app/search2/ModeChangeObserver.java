/*
 * Serves two unrelated observers, chosen by the mode given to the constructor. With a non-zero
 * mode the target is a MattingFragment, and each MattingViewModel.ToolMode value reconfigures its
 * MattingView: splash mode, touch mode, and the erase paint's shader or transfer mode. With mode 0
 * the target is a SearchViewModel, and a Boolean value chooses which layout id is stored in its
 * totalCount. The target is cast on every call, so a mismatched target and mode fails with
 * ClassCastException.
 */
package app.search2;

import android.graphics.Matrix;

import androidx.lifecycle.Observer;

import app.ui.binding.BaseMattingBinding;

import com.lorsavo.pictool.R;
import com.ralsanor.photoeditor.features.matting.MattingView;

import matting.MattingFragment;
import matting.MattingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ModeChangeObserver implements Observer {
    /**
     * Typed Object because it holds either a MattingFragment or a SearchViewModel. The mode field
     * decides which cast applies.
     */
    public final Object target;
    /**
     * 0 selects the search branch. Any other value, not only 1, selects the matting branch.
     */
    public final int mode;

    @Override
    public final void onChanged(Object value) {
        if (mode != 0) {
            MattingFragment mattingFragment = (MattingFragment) target;
            MattingViewModel.ToolMode toolMode = (MattingViewModel.ToolMode) value;
            int initFlag = MattingFragment.INIT_FLAG;
            Intrinsics.checkNotNullParameter(mattingFragment, "this$0");
            int index;
            // A null tool mode becomes -1, which matches none of the three cases, so the view is
            // left unchanged.
            if (toolMode == null) {
                index = -1;
            } else {
                // Only table values 1, 2 and 3 are handled. An enum constant mapped to anything
                // else falls through every branch and does nothing.
                index = MattingFragment.ModeMappings.$SwitchMap$matting$MattingViewModel$ToolMode[toolMode.ordinal()];
            }
            if (index != 1) {
                if (index != 2) {
                    // Case 3 sets splash mode 0 and touchMode -1. The erase paint keeps whatever
                    // shader and transfer mode the previous case gave it.
                    if (index == 3) {
                        // Each binding read is checked again before use. An unset binding throws
                        // UninitializedPropertyAccessException naming mBinding.
                        BaseMattingBinding baseMattingBinding = mattingFragment.binding;
                        if (baseMattingBinding != null) {
                            baseMattingBinding.mattingView.setCurrentSplashMode(0);
                            BaseMattingBinding baseMattingBinding2 = mattingFragment.binding;
                            if (baseMattingBinding2 != null) {
                                baseMattingBinding2.mattingView.refreshDrawableState();
                                BaseMattingBinding baseMattingBinding3 = mattingFragment.binding;
                                if (baseMattingBinding3 != null) {
                                    baseMattingBinding3.mattingView.touchMode = -1;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                } else {
                    // Case 2 uses splash mode 1 and touchMode 0, like case 1, but draws with
                    // eraseXfermode and no shader.
                    BaseMattingBinding baseMattingBinding4 = mattingFragment.binding;
                    if (baseMattingBinding4 != null) {
                        baseMattingBinding4.mattingView.setCurrentSplashMode(1);
                        BaseMattingBinding baseMattingBinding5 = mattingFragment.binding;
                        if (baseMattingBinding5 != null) {
                            baseMattingBinding5.mattingView.refreshDrawableState();
                            BaseMattingBinding baseMattingBinding6 = mattingFragment.binding;
                            if (baseMattingBinding6 != null) {
                                MattingView mattingView = baseMattingBinding6.mattingView;
                                mattingView.touchMode = 0;
                                mattingView.resetStroke();
                                // Cases 1 and 2 set opposite pairs. Here the shader is null and
                                // the transfer mode is eraseXfermode; case 1 sets a null transfer
                                // mode and bitmapShader.
                                mattingView.erasePaint.setShader(null);
                                mattingView.erasePaint.setXfermode(mattingView.eraseXfermode);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
            } else {
                // Case 1 paints through bitmapShader with no transfer mode, after resetting the
                // current stroke.
                BaseMattingBinding baseMattingBinding7 = mattingFragment.binding;
                if (baseMattingBinding7 != null) {
                    baseMattingBinding7.mattingView.setCurrentSplashMode(1);
                    BaseMattingBinding baseMattingBinding8 = mattingFragment.binding;
                    if (baseMattingBinding8 != null) {
                        baseMattingBinding8.mattingView.refreshDrawableState();
                        BaseMattingBinding baseMattingBinding9 = mattingFragment.binding;
                        if (baseMattingBinding9 != null) {
                            MattingView mattingView2 = baseMattingBinding9.mattingView;
                            mattingView2.touchMode = 0;
                            mattingView2.resetStroke();
                            mattingView2.erasePaint.setXfermode(null);
                            mattingView2.erasePaint.setShader(mattingView2.bitmapShader);
                            // Scale the shader so the bitmap fills the view width.
                            float width = ((float) mattingView2.getWidth()) / ((float) mattingView2.bitmap.getWidth());
                            // Float division keeps fractions, and the same factor on both axes
                            // keeps the aspect ratio. Example: a 1080-pixel view and a 720-pixel
                            // bitmap give 1.5, where integer division would give 1. An unmeasured
                            // view of width 0 gives a scale of 0.
                            Matrix matrix = new Matrix();
                            matrix.setScale(width, width);
                            // A fresh matrix is set each time case 1 is chosen, so the scale
                            // follows the view's width at that moment.
                            mattingView2.bitmapShader.setLocalMatrix(matrix);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        } else {
            SearchViewModel searchViewModel = (SearchViewModel) target;
            Boolean bool = (Boolean) value;
            Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            // totalCount receives a layout resource id, not a count: true stores widght_searching
            // and false stores widght_search_empty. A null Boolean throws at the check above.
            searchViewModel.totalCount.j(bool.booleanValue() ? R.layout.widght_searching : R.layout.widght_search_empty);
        }
    }

    public ModeChangeObserver(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }
}
