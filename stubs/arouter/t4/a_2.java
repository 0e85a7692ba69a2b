/*
 * ARouter (com.alibaba:arouter-api) under the name R8 gave it in the app: c() = getInstance(),
 * b(path) = build(path), g(service) = navigation(service). Hands on to the ARouter stand-in.
 */
package t4;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 c() {
        return INSTANCE;
    }

    public Postcard b(String path) {
        return ARouter.getInstance().build(path);
    }

    public <T> T g(Class<? extends T> service) {
        return ARouter.getInstance().navigation(service);
    }
}
