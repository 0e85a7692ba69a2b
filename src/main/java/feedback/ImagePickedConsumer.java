/*
 * Turns a batch of picked image URIs into strings and appends them to the feedback view model's
 * images LiveData.
 */
package feedback;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.viewmodel2.FeedbackViewModel;
import io.reactivex.functions.Consumer;

/**
 * Adds each picked image, as its URI string, to the feedback form's image list.
 */
public final class ImagePickedConsumer implements Consumer<List<Uri>> {
    public final FeedbackViewModel viewModel;

    public ImagePickedConsumer(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(List<Uri> uris) {
        // Copies the current list instead of editing it in place, so observers receive a new list
        // object; a null value starts from an empty list. setValue must run on the main thread.
        ArrayList<String> images = viewModel.images.getValue() != null ? new ArrayList<>(viewModel.images.getValue()) : new ArrayList<>();
        for (Uri uri : uris) {
            images.add(uri.toString());
        }
        viewModel.images.setValue(images);
    }
}
