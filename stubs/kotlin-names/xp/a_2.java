// Stands in for kotlin.jvm.functions.Function0 under its R8 name, whose one member is called d():
// invoke() hands on to d(), so an a_2 is a real Function0.
package xp;

import kotlin.jvm.functions.Function0;

public interface a_2<R> extends Function0<R> {
    R d();

    @Override
    default R invoke() {
        return d();
    }
}
