/*
 * Shows a full-screen crop dialog over the given bitmap. The user can pick an aspect ratio,
 * rotate, close, or save. The caller sets the bitmap and cropListener fields before showing the
 * dialog. onViewCreated loads the bitmap into the crop view. Saving runs CropTask, which blocks
 * touches and shows a spinner while the cropped bitmap is built off the main thread. It then hands
 * the result to cropListener and dismisses the dialog.
 */
package bridavex;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsavo.pictool.R;
import com.isseiaoki.simplecropview.CropImageView;

import crop.BaseAspectRatio;
import app.crop.ratio.RatioAdapter;

public class CropFragment extends DialogFragment implements RatioAdapter.OnRatioSelectedListener {
    public CropImageView cropView;
    public RelativeLayout loadingView;

    public Bitmap bitmap;

    /**
     * FLAG_NOT_TOUCHABLE makes the whole dialog window ignore touches, so the user cannot tap save
     * or close again while a crop is in progress. Clearing the flag restores input, and each call
     * toggles the flag and the spinner together.
     */
    public final void setLoading(final boolean isLoading) {
        if (isLoading) {
            requireDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            requireDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    public interface CropListener {
        void onCropped(final Bitmap bitmap);
    }

    /**
     * Must be set before a save completes, because CropTask.onPostExecute calls it without a null
     * check.
     */
    public CropListener cropListener;

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().getAttributes().windowAnimations = R.style.NoneAnimation;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so the bitmap and cropListener fields
        // set by the caller survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // requestFeature must run before the window's content is added, so it comes first in
        // onCreateView, ahead of inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final View view = inflater.inflate(R.layout.crop_layout, container, false);
        // The adapter reports taps back through onRatioSelected, because this fragment is set as
        // its listener.
        RatioAdapter adapter = new RatioAdapter();
        adapter.listener = this;
        RecyclerView recyclerView = view.findViewById(R.id.fixed_ratio_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        cropView = view.findViewById(R.id.crop_view);
        // The dialog starts in free-form mode, so no ratio is enforced until the user picks one.
        cropView.setCropMode(CropImageView.CropMode.FREE);
        view.findViewById(R.id.rotate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                cropView.m();
            }
        });
        view.findViewById(R.id.imgSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A new task is built on each tap, because an AsyncTask instance can only be
                // executed once.
                new CropTask().execute();
            }
        });

        loadingView = view.findViewById(R.id.loadingView);
        // The spinner starts hidden and appears only while setLoading(true) is in effect.
        loadingView.setVisibility(View.GONE);
        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Runs after the dialog exists, so the layout applies to the real window and stretches
            // it to fill the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        cropView = view.findViewById(R.id.crop_view);
        // Loads the caller-supplied bitmap into the crop view. If the bitmap was never set, null
        // is passed to the view.
        cropView.setImageBitmap(bitmap);
    }

    public final class CropTask extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            setLoading(true);
        }

        @Override
        protected Bitmap doInBackground(final Void... params) {
            return cropView.getCroppedBitmap();
        }

        @Override
        protected void onPostExecute(final Bitmap bitmap) {
            setLoading(false);
            cropListener.onCropped(bitmap);
            dismiss();
        }
    }

    @Override
    public final void onRatioSelected(BaseAspectRatio ratio) {
        // A 10:10 ratio selects free-form cropping
        if (ratio.width == 10 && ratio.height == 10) {
            cropView.setCropMode(CropImageView.CropMode.FREE);
        } else {
            int w = ratio.width;
            int h = ratio.height;
            cropView.n(w, h);
        }
    }
}
