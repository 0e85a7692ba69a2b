/*
 * Retrofit service for meme endpoints, declared in compiled Kotlin suspend form: each method takes
 * a Continuation and returns Object, with the result wrapped in BaseRsp. Single-meme actions post
 * an id form field, create and update send the meme as the request body, and list queries pass
 * page_key and page_value for paging.
 */
package app.meme.api;

import com.lorsavo.pictool.lib.network.BaseRsp;
import com.lorsavo.pictool.model.BaseList;
import com.lorsavo.pictool.model.Meme;
import com.lorsavo.pictool.model.MemeList;
import com.lorsavo.pictool.model.Tag;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MemeApi {

    @POST("/meme/add")
    Object addMeme(@Body Meme meme, Continuation<? super BaseRsp<Meme>> continuation);

    @FormUrlEncoded
    @POST("/meme/cancel_collect")
    Object cancelCollect(@Field("id") String id, Continuation<? super BaseRsp<Meme>> continuation);

    @FormUrlEncoded
    @POST("/meme/cancel_like")
    Object cancelLike(@Field("id") String id, Continuation<? super BaseRsp<Meme>> continuation);

    @FormUrlEncoded
    @POST("/meme/collect")
    Object collectMeme(@Field("id") String id, Continuation<? super BaseRsp<Meme>> continuation);

    @FormUrlEncoded
    @POST("/meme/delete")
    Object deleteMeme(@Field("id") String id, Continuation<? super BaseRsp<Meme>> continuation);

    /**
     * Returns BaseRsp<Object>, so callers get no typed payload, only the wrapper.
     */
    @FormUrlEncoded
    @POST("/meme/download")
    Object downloadMeme(
            @Field("id") String id,
            Continuation<? super BaseRsp<Object>> continuation);

    @GET("/meme/anim_hot")
    Object getAnimHot(
            @Query("page_key") String page_key,
            @Query("page_value") String page_value,
            Continuation<? super BaseRsp<MemeList>> continuation);

    /**
     * Unlike the hot lists, collections come back as BaseList<Meme> rather than MemeList.
     */
    @GET("/meme/collect_list")
    Object getCollectList(
            @Query("page_key") String page_key,
            @Query("page_value") String page_value,
            Continuation<? super BaseRsp<BaseList<Meme>>> continuation);

    @GET("/meme/hot")
    Object getHotMemes(
            @Query("page_key") String pageKey,
            @Query("page_value") String pageValue,
            Continuation<? super BaseRsp<MemeList>> continuation);

    final class DefaultImpls {
        public static Object getHotMemes$default(MemeApi memeApi, String pageKey, String pageValue, Continuation continuation, int mask, Object handler) {
            return memeApi.getHotMemes(null, null, continuation);
        }
    }

    /**
     * Looks up one meme by its short id rather than the id used by the POST actions.
     */
    @GET("/meme/detail_short")
    Object getZendeLix(
            @Query("shortId") String shortId,
            Continuation<? super BaseRsp<Meme>> continuation);

    /**
     * The tag id goes in the tid query parameter alongside the same paging pair.
     */
    @GET("/meme/tag")
    Object getMemesByTag(
            @Query("tid") String tagId,
            @Query("page_key") String pageKey,
            @Query("page_value") String pageValue,
            Continuation<? super BaseRsp<MemeList>> continuation);

    @GET("/meme/tags")
    Object getTags(
            @Query("page_key") String page_key,
            @Query("page_value") String page_value,
            Continuation<? super BaseRsp<BaseList<Tag>>> continuation);

    @FormUrlEncoded
    @POST("/meme/like")
    Object likeMeme(@Field("id") String id, Continuation<? super BaseRsp<Meme>> continuation);

    /**
     * Sends both the id and a free-text reason as form fields.
     */
    @FormUrlEncoded
    @POST("/meme/report")
    Object reportMeme(
            @Field("id") String id,
            @Field("reason") String reason,
            Continuation<? super BaseRsp<Object>> continuation);

    @GET("/meme/search")
    Object searchMemes(
            @Query("keywords") String keywords,
            @Query("page_key") String pageKey,
            @Query("page_value") String pageValue,
            Continuation<? super BaseRsp<BaseList<Meme>>> continuation);

    /**
     * Shares the body-based form of addMeme; only the path differs.
     */
    @POST("/meme/update")
    Object updateMeme(@Body Meme meme, Continuation<? super BaseRsp<Meme>> continuation);
}
