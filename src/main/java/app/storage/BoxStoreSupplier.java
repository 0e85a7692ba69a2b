/*
 * Builds and opens the ObjectBox store when first invoked. invoke describes the schema by hand
 * with ModelBuilder: three entities (Meme, Project and Sticker) with their properties, three
 * indexes and one Meme-to-Sticker relation, each tagged by an id and long uid pair. The model is
 * serialized to bytes, the EntityInfo singletons are registered, and the store is opened against
 * the application context. As a no-argument Kotlin function, it is handed to a lazy delegate in
 * BoxStores, which calls it once and caches the result.
 */
package app.storage;

import appcontext.AppContextHolder;

import android.content.Context;

import com.lorsavo.pictool.model.MemeEntityInfo;
import com.lorsavo.pictool.model.ProjectEntityInfo;
import com.lorsavo.pictool.model.StickerEntityInfo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BoxStoreSupplier extends Lambda implements Function0 {
    public static final BoxStoreSupplier INSTANCE = new BoxStoreSupplier();

    public BoxStoreSupplier() {
        // An arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        ModelBuilder model = new ModelBuilder();

        // These pairs are written into the model root. The last relation pair repeats the stickers
        // relation pair (4, 5146365424774829787) and the last index pair repeats Sticker.parentId's
        // index pair (6, 55705379776510643), so they must change together.
        model.lastEntityId(7, 4395732297130888737L);
        model.lastIndexId(6, 55705379776510643L);
        model.lastRelationId(4, 5146365424774829787L);

        ModelBuilder.EntityBuilder meme = model.entity("Meme");
        meme.id(3, 3243984955214303254L);
        // Each entity's last property pair equals its highest property: 33 is locked here, 7 is
        // version on Project and 31 is order on Sticker, so the two must stay in step.
        meme.lastPropertyId(33, 6363679768111263725L);
        // The same flag value is set on Meme and Sticker, while Project sets no entity flags.
        int entityFlags = 1;
        meme.flags(entityFlags);
        // The second argument is a type code. Fields shared by Meme and Sticker, such as
        // like_type, uId or animated, use the same code in both.
        meme.property("like_type", 5).id(30, 6866611143404897365L);
        meme.property("has_collected", 1).id(31, 5817966935495072836L);
        meme.property("createTime", 6).id(21, 4764011580054116963L);
        meme.property("updateTime", 6).id(22, 3758757072732665667L);
        meme.property("id", 9).id(23, 1669426246412042979L);
        ModelBuilder.PropertyBuilder memeUId = meme.property("uId", 9);
        memeUId.id(24, 7885002465567469937L);
        // Only the three indexed properties carry flag 2048: uId here, Sticker.uId and
        // Sticker.parentId.
        memeUId.flags(2048);
        // Second pairs are 5 here, 4 on Sticker.uId and 6 on Sticker.parentId. The highest, 6, is
        // the one repeated as the last index id.
        memeUId.indexId(5, 6792097230068322716L);
        ModelBuilder.PropertyBuilder memeStatus = meme.property("status", 9);
        memeStatus.id(25, 6283883077672749745L);
        memeStatus.flags(2);
        ModelBuilder.PropertyBuilder memeLocalMid = meme.property("localMid", 6);
        memeLocalMid.id(12, 4993483931699529182L);
        // Each entity marks exactly one property with flag 1: localMid here, pId on Project and
        // localSid on Sticker, all with type code 6.
        memeLocalMid.flags(1);
        meme.property("localTrayPid", 6).id(13, 7368037450182093972L);
        meme.property("trayPid", 9).id(10, 6587512175925349888L);
        meme.property("author", 9).id(2, 1913024698339484169L);
        meme.property("trayUri", 9).id(6, 616546385838685573L);
        meme.property("trayUrl", 9).id(11, 33531435979236656L);
        meme.property("trayPath", 9).id(15, 4872785841851890396L);
        meme.property("name", 9).id(3, 2072664321170563210L);
        meme.property("shareId", 9).id(16, 6923092191935769555L);
        ModelBuilder.PropertyBuilder memeIsWhitelisted = meme.property("isWhitelisted", 1);
        memeIsWhitelisted.id(7, 6933434714808523952L);
        memeIsWhitelisted.flags(2);
        meme.property("formatVersion", 6).id(14, 8755033150777744644L);
        meme.property("isLocal", 1).id(9, 2342905674770061001L);
        meme.property("isDefault", 1).id(28, 9080851436407614251L);
        meme.property("hasChanged", 1).id(29, 1127402011820743537L);
        meme.property("animated", 5).id(32, 5861973969494071446L);
        meme.property("locked", 5).id(33, 6363679768111263725L);
        // relation "stickers" from Meme to Sticker
        meme.relation("stickers", 4, 5146365424774829787L, 4, 1216537543647195290L);
        // Each entity block is closed with entityDone before model.entity starts the next one, and
        // build is called only after all three are closed.
        meme.entityDone();

        ModelBuilder.EntityBuilder projectEntity = model.entity("Project");
        projectEntity.id(2, 2416918845247254000L);
        projectEntity.lastPropertyId(7, 7487362893829684666L);
        ModelBuilder.PropertyBuilder projectPId = projectEntity.property("pId", 6);
        projectPId.id(1, 7197861531250678349L);
        projectPId.flags(1);
        projectEntity.property("formatVersion", 5).id(6, 249979409634586510L);
        projectEntity.property("time", 6).id(3, 2825482774461356625L);
        projectEntity.property("version", 6).id(7, 7487362893829684666L);
        ModelBuilder.PropertyBuilder projectElements = projectEntity.property("elements", 9);
        projectElements.id(5, 6799571168027264648L);
        // Flag 2 appears on elements, Meme.status, Meme.isWhitelisted and Sticker.status.
        projectElements.flags(2);
        projectEntity.property("localUri", 9).id(4, 1681047639351573720L);
        projectEntity.entityDone();

        ModelBuilder.EntityBuilder stickerEntity = model.entity("Sticker");
        stickerEntity.id(4, 1216537543647195290L);
        stickerEntity.lastPropertyId(31, 1803216582237701906L);
        stickerEntity.flags(entityFlags);
        stickerEntity.property("like_type", 5).id(28, 493464269940746258L);
        stickerEntity.property("has_collected", 1).id(29, 8319084370922365848L);
        stickerEntity.property("createTime", 6).id(18, 575443955818601299L);
        stickerEntity.property("updateTime", 6).id(19, 2473178103086968379L);
        stickerEntity.property("id", 9).id(20, 2422867603801517310L);
        ModelBuilder.PropertyBuilder stickerUId = stickerEntity.property("uId", 9);
        stickerUId.id(21, 3780751820749936369L);
        stickerUId.flags(2048);
        stickerUId.indexId(4, 2747341242975271491L);
        ModelBuilder.PropertyBuilder stickerStatus = stickerEntity.property("status", 9);
        stickerStatus.id(22, 6688987009716371054L);
        stickerStatus.flags(2);
        ModelBuilder.PropertyBuilder stickerLocalSid = stickerEntity.property("localSid", 6);
        stickerLocalSid.id(10, 3971356884441513311L);
        stickerLocalSid.flags(1);
        stickerEntity.property("formatVersion", 6).id(12, 8383435094503050640L);
        stickerEntity.property("parentSid", 9).id(13, 7499308094008376831L);
        stickerEntity.property("localPid", 6).id(11, 1992783904453535439L);
        stickerEntity.property("pId", 9).id(9, 3069190518599036012L);
        stickerEntity.property("localUri", 9).id(3, 2946536026156673632L);
        stickerEntity.property("imageUrl", 9).id(4, 2816113325429394128L);
        stickerEntity.property("imagePath", 9).id(14, 2109404246255572128L);
        stickerEntity.property("size", 6).id(24, 5365642953779791272L);
        ModelBuilder.PropertyBuilder stickerParentId = stickerEntity.property("parentId", 9);
        stickerParentId.id(25, 2606953296381293209L);
        stickerParentId.flags(2048);
        stickerParentId.indexId(6, 55705379776510643L);
        stickerEntity.property("order", 5).id(31, 1803216582237701906L);
        stickerEntity.property("animated", 5).id(30, 1370297575058749844L);
        stickerEntity.entityDone();

        // build serializes the whole model into the byte array that BoxStoreBuilder is constructed
        // from.
        byte[] array = model.build();
        BoxStoreBuilder storeBuilder = new BoxStoreBuilder(array);

        // One EntityInfo is registered per entity built above, three in all.
        storeBuilder.entity(MemeEntityInfo.INSTANCE);
        storeBuilder.entity(ProjectEntityInfo.INSTANCE);
        storeBuilder.entity(StickerEntityInfo.INSTANCE);
        // The context is read from AppContextHolder at this moment, so it must be set before the
        // first request for the store.
        Context context3 = AppContextHolder.context;

        storeBuilder.androidContext(context3);
        // build opens the store. Whatever it returns is what the BoxStores lazy caches and what
        // getStore casts to BoxStore.
        return storeBuilder.build();
    }
}
