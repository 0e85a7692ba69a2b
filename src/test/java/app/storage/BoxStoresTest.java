/*
 * Checks that a Meme saved with two stickers through BoxStores' meme box is read back with its
 * name and its stickers in order, and that the same put also adds both stickers to the sticker
 * box. The app context is attached first, then the stored record and the sticker count are
 * compared.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import appcontext.AppContextHolder;

import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoxStoresTest {

    @Test
    public void memeWithStickersIsReadBackFromTheBox() {
        // The context is attached before either box is reached, since every later step goes
        // through BoxStores.
        AppContextHolder.INSTANCE.attach(RuntimeEnvironment.getApplication());
        Meme meme = new Meme();
        meme.setName("cats");
        Sticker first = new Sticker();
        first.setImageUrl("http://127.0.0.1/1.webp");
        Sticker second = new Sticker();
        second.setImageUrl("http://127.0.0.1/2.webp");
        meme.addSticker(first);
        meme.addSticker(second);
        // Counting before the put lets the +2 check hold even when the sticker box already holds
        // stickers from earlier tests.
        long stickersBefore = BoxStores.INSTANCE.getStickerBox().count();

        long id = BoxStores.INSTANCE.getMemeBox().put(meme);

        Meme stored = BoxStores.INSTANCE.getMemeBox().get(id);
        assertEquals("cats", stored.getName());
        assertEquals(2, stored.getStickers().size());
        assertEquals("http://127.0.0.1/2.webp", stored.getStickers().get(1).getImageUrl());
        assertEquals(stickersBefore + 2, BoxStores.INSTANCE.getStickerBox().count());
    }
}
