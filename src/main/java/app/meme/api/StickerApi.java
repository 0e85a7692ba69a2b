/*
 * Retrofit service, in compiled suspend form, that creates or updates a sticker by posting it as
 * the request body and receives it back inside BaseRsp.
 */
package app.meme.api;

import com.lorsavo.pictool.lib.network.BaseRsp;
import com.lorsavo.pictool.model.Sticker;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StickerApi {

    @POST("/sticker/add")
    Object addSticker(@Body Sticker sticker, Continuation<? super BaseRsp<Sticker>> continuation);

    @POST("/sticker/update")
    Object updateSticker(@Body Sticker sticker, Continuation<? super BaseRsp<Sticker>> continuation);
}
