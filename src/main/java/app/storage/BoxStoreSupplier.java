package app.storage;

import af.AppContextHolder;

import android.content.Context;

import com.lorsavo.pictool.model.MemeEntityInfo;
import com.lorsavo.pictool.model.ProjectEntityInfo;
import com.lorsavo.pictool.model.StickerEntityInfo;

import com.google.android.play.core.assetpacks.v0;

import io.objectbox.BoxStore;

import java.io.File;
import java.lang.reflect.Method;

import sn.c_2;
import sn.e_2;

import xp.Function0;

import yp.Lambda;

public final class BoxStoreSupplier extends Lambda implements Function0 {
    public static final BoxStoreSupplier INSTANCE = new BoxStoreSupplier();

    public BoxStoreSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The model is built in code; each id/uid pair has to match the database already on disk,
        // so existing pairs must not be renumbered.
        e_2 model = new e_2();

        // These pairs are written into the model root further down. g/h repeat the stickers
        // relation pair (4, 5146365424774829787) and e/f repeat Sticker.parentId's second pair (6,
        // 55705379776510643), so they must change together.
        model.c = 7;
        model.d = 4395732297130888737L;
        model.e = 6;
        model.f = 55705379776510643L;
        model.g = 4;
        model.h = 5146365424774829787L;

        e_2.a_2 meme = model.new a_2("Meme");
        meme.d(3, 3243984955214303254L);
        // This pair repeats the highest property, locked (33). Project uses version (7) and
        // Sticker uses order (31) the same way.
        meme.e(33, 6363679768111263725L);
        // The same value is reused for Sticker below, so both entities get flag 1.
        Integer entityFlags = meme.f = 1;
        meme.f("like_type", 5).c(30, 6866611143404897365L);
        meme.f("has_collected", 1).c(31, 5817966935495072836L);
        meme.f("createTime", 6).c(21, 4764011580054116963L);
        meme.f("updateTime", 6).c(22, 3758757072732665667L);
        meme.f("id", 9).c(23, 1669426246412042979L);
        e_2.b_2 memeUId = meme.f("uId", 9);
        memeUId.c(24, 7885002465567469937L);
        memeUId.a();
        memeUId.f = 2048;
        // Second pairs are 5 here, 4 on Sticker.uId and 6 on Sticker.parentId. The highest, 6, is
        // the one repeated in model.e/f.
        memeUId.d(5, 6792097230068322716L);
        e_2.b_2 memeStatus = meme.f("status", 9);
        memeStatus.c(25, 6283883077672749745L);
        memeStatus.b(2);
        e_2.b_2 memeLocalMid = meme.f("localMid", 6);
        memeLocalMid.c(12, 4993483931699529182L);
        memeLocalMid.b(1);
        meme.f("localTrayPid", 6).c(13, 7368037450182093972L);
        meme.f("trayPid", 9).c(10, 6587512175925349888L);
        meme.f("author", 9).c(2, 1913024698339484169L);
        meme.f("trayUri", 9).c(6, 616546385838685573L);
        meme.f("trayUrl", 9).c(11, 33531435979236656L);
        meme.f("trayPath", 9).c(15, 4872785841851890396L);
        meme.f("name", 9).c(3, 2072664321170563210L);
        meme.f("shareId", 9).c(16, 6923092191935769555L);
        e_2.b_2 memeIsWhitelisted = meme.f("isWhitelisted", 1);
        memeIsWhitelisted.c(7, 6933434714808523952L);
        memeIsWhitelisted.b(2);
        meme.f("formatVersion", 6).c(14, 8755033150777744644L);
        meme.f("isLocal", 1).c(9, 2342905674770061001L);
        meme.f("isDefault", 1).c(28, 9080851436407614251L);
        meme.f("hasChanged", 1).c(29, 1127402011820743537L);
        meme.f("animated", 5).c(32, 5861973969494071446L);
        meme.f("locked", 5).c(33, 6363679768111263725L);
        meme.b();
        meme.a();

        // relation "stickers" from Meme to Sticker
        int  offset = model.a.h("stickers");

        model.a.q(3);
        model.a.e(1, offset);
        tn.b_2 builder = model.a;
        long  relationId = 4;
        offset = v0.e(builder, relationId, 5146365424774829787L);

        model.a.g(0, offset);
        // This pair repeats Sticker's own entity pair (4, 1216537543647195290), which is what
        // points the relation at Sticker.
        offset = v0.e(model.a, relationId, 1216537543647195290L);

        model.a.g(2, offset);
        meme.c.add(Integer.valueOf(model.a.i()));
        meme.c();

        e_2.a_2 projectEntity = model.new a_2("Project");
        projectEntity.d(2, 2416918845247254000L);
        projectEntity.e(7, 7487362893829684666L);
        e_2.b_2 projectPId = projectEntity.f("pId", 6);
        projectPId.c(1, 7197861531250678349L);
        projectPId.b(1);
        projectEntity.f("formatVersion", 5).c(6, 249979409634586510L);
        projectEntity.f("time", 6).c(3, 2825482774461356625L);
        projectEntity.f("version", 6).c(7, 7487362893829684666L);
        e_2.b_2 projectElements = projectEntity.f("elements", 9);
        projectElements.c(5, 6799571168027264648L);
        projectElements.b(2);
        projectEntity.f("localUri", 9).c(4, 1681047639351573720L);
        projectEntity.c();

        e_2.a_2 stickerEntity = model.new a_2("Sticker");
        stickerEntity.d(4, 1216537543647195290L);
        stickerEntity.e(31, 1803216582237701906L);
        stickerEntity.f = entityFlags;
        stickerEntity.f("like_type", 5).c(28, 493464269940746258L);
        stickerEntity.f("has_collected", 1).c(29, 8319084370922365848L);
        stickerEntity.f("createTime", 6).c(18, 575443955818601299L);
        stickerEntity.f("updateTime", 6).c(19, 2473178103086968379L);
        stickerEntity.f("id", 9).c(20, 2422867603801517310L);
        e_2.b_2 stickerUId = stickerEntity.f("uId", 9);
        stickerUId.c(21, 3780751820749936369L);
        stickerUId.a();
        stickerUId.f = 2048;
        stickerUId.d(4, 2747341242975271491L);
        e_2.b_2 stickerStatus = stickerEntity.f("status", 9);
        stickerStatus.c(22, 6688987009716371054L);
        stickerStatus.b(2);
        e_2.b_2 stickerLocalSid = stickerEntity.f("localSid", 6);
        stickerLocalSid.c(10, 3971356884441513311L);
        stickerLocalSid.b(1);
        stickerEntity.f("formatVersion", 6).c(12, 8383435094503050640L);
        stickerEntity.f("parentSid", 9).c(13, 7499308094008376831L);
        stickerEntity.f("localPid", 6).c(11, 1992783904453535439L);
        stickerEntity.f("pId", 9).c(9, 3069190518599036012L);
        stickerEntity.f("localUri", 9).c(3, 2946536026156673632L);
        stickerEntity.f("imageUrl", 9).c(4, 2816113325429394128L);
        stickerEntity.f("imagePath", 9).c(14, 2109404246255572128L);
        stickerEntity.f("size", 6).c(24, 5365642953779791272L);
        e_2.b_2 stickerParentId = stickerEntity.f("parentId", 9);
        stickerParentId.c(25, 2606953296381293209L);
        stickerParentId.a();
        stickerParentId.f = 2048;
        stickerParentId.d(6, 55705379776510643L);
        stickerEntity.f("order", 5).c(31, 1803216582237701906L);
        stickerEntity.f("animated", 5).c(30, 1370297575058749844L);
        stickerEntity.c();

        offset = model.a.h("default");

        tn.b_2 fixed2 = model.a;
        // Root fields are written only after all three entities are finished.
        int offset1 = model.a(model.b);
        fixed2.q(9);
        fixed2.e(1, offset);
        fixed2.b(0, (int)2L);
        fixed2.c(2, 1L);
        fixed2.e(3, offset1);

        Integer ref2 = model.c;
        // Each optional pair is written only when its int part is non-null.
        if (ref2 != null) {
            offset = v0.e(fixed2, ref2, model.d);
            fixed2.g(4, offset);
        }
        ref2 = model.e;
        if (ref2 != null) {
            offset = v0.e(fixed2, ref2, model.f);
            fixed2.g(5,offset);
        }
        ref2 = model.g;
        if (ref2 != null) {
            offset = v0.e(fixed2, ref2, model.h);
            fixed2.g(7,offset);
        }

        int root = model.a.i();
        builder = model.a;
        builder.m(builder.c, 4);
        builder.d(root);
        builder.a.position(builder.b);
        builder.g = true;
        byte[] array = model.a.o();
        c_2 storeBuilder
        = new c_2(array);

        // One entity info is registered for each of the three entities declared in the model.
        storeBuilder.b(MemeEntityInfo.INSTANCE);
        storeBuilder.b(ProjectEntityInfo.INSTANCE);
        storeBuilder.b(StickerEntityInfo.INSTANCE);
        Context context3 = AppContextHolder.context;

        Object applicationContext;
        try {
            applicationContext = context3.getClass().getMethod("getApplicationContext").invoke(context3);
        } catch (Exception e) {
            throw new RuntimeException("context must be a valid Android Context", e);
        }
        storeBuilder.d = applicationContext;

        File filesDir;
        try {
            Method m = context3.getClass().getMethod("getFilesDir");
            filesDir = (File) m.invoke(context3);
            // A null files dir is retried exactly once before it counts as a failure.
            if (filesDir == null) {
                System.err.println("getFilesDir() returned null - retrying once...");
                filesDir = (File) m.invoke(context3);
            }
        } catch (Exception e) {
            throw new RuntimeException("Could not init with given Android context (must be sub class of android.content.Context)", e);
        }

        if (filesDir == null) {
            throw new IllegalStateException("Android files dir is null");
        }
        // The files dir itself is never created here, only the objectbox folder inside it.
        if (!filesDir.exists()) {
            throw new IllegalStateException("Android files dir does not exist");
        }
        File result3 = new File(filesDir, "objectbox");
        if (!result3.exists()) {
            // The result of mkdir is ignored and existence is checked again, so a folder created
            // at the same moment elsewhere still passes.
            result3.mkdir();
            if (!result3.exists()) {
                throw new RuntimeException("Could not init Android base dir at " + result3.getAbsolutePath());
            }
        }
        if (!result3.isDirectory()) {
            throw new RuntimeException("Android base dir is not a dir: " + result3.getAbsolutePath());
        }
        // only set android base dir if not already set
        if (storeBuilder.b == null) {
            String name = storeBuilder.c;
            if (name == null) {
                name = "objectbox";
            }

            storeBuilder.c = name;
            storeBuilder.b = new File(result3, name);
        }
        return new BoxStore(storeBuilder);
    }
}
