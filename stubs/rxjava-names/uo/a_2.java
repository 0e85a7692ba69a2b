// Stands in for RxJava 2's io.reactivex.internal.functions.Functions under its R8 name: d is ON_ERROR_MISSING,
// d_2 its consumer type (Functions.OnErrorMissingConsumer).
package uo;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class a_2 {
    public static final d_2 d = new d_2();

    private a_2() {
    }

    public static final class d_2 implements Consumer<Throwable> {
        @Override
        public void accept(Throwable error) throws Exception {
            Functions.ON_ERROR_MISSING.accept(error);
        }
    }
}
