/*
 * Records one view of a meme in two places: a meme_view StatisticsEvent aimed at the meme's id,
 * and a meme_view analytics event carrying item_id and item_category5. invoke and a() each build a
 * new routine for the same meme, and invoke runs its body at once with Unit.
 */
package app.meme;

import com.lorsavo.pictool.lib.model.StatisticsEvent;
import com.lorsavo.pictool.lib.model.StatisticsManager;
import com.lorsavo.pictool.model.Meme;

import analytics.Analytics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import coroutines.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

/* compiled from: ZendeLixViewModel.kt */
@DebugMetadata(c = "com.lorsavo.pictool.meme.ui.main.ZendeLixViewModel$setupMeme$3", f = "ZendeLixViewModel.kt", l = {}, m = "invokeSuspend")
public final class MemeViewStatisticsRoutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    public final Meme meme;

    @Override // coroutines.ContinuationImpl
    public final Object f(Object obj) {
        ResultKt.throwOnFailure(obj);
        String id = this.meme.getId();
        // A meme without an id sends no StatisticsEvent, but the analytics event below is still
        // logged.
        if (id != null) {
            StatisticsManager statisticsManager = StatisticsManager.INSTANCE;
            StatisticsEvent statisticsEvent = new StatisticsEvent("meme_view");
            statisticsEvent.setDst(id);
            statisticsManager.record(statisticsEvent);
        }
        Analytics analytics = Analytics.instance;
        Pair[] pairs = new Pair[2];
        String id2 = this.meme.getId();
        // A null id is logged as an empty string; for example, a null id with localMid 7 logs
        // item_id "" and item_category5 7.
        String itemId = id2 == null ? "" : id2;
        pairs[0] = new Pair<>("item_id", itemId);
        long localMid = this.meme.getLocalMid();
        // Boxed so the long can sit in the Pair array beside the String value.
        Long l = new Long(localMid);
        pairs[1] = new Pair<>("item_category5", l);
        analytics.logEvent("meme_view", MapsKt.mapOf(pairs));
        return Unit.INSTANCE;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        MemeViewStatisticsRoutine routine = new MemeViewStatisticsRoutine(this.meme, continuation);
        Unit unit = Unit.INSTANCE;
        // The scope argument is unused; the body runs at once and Unit is returned.
        routine.f(unit);
        return unit;
    }

    public MemeViewStatisticsRoutine(Meme meme2, Continuation<? super MemeViewStatisticsRoutine> continuation) {
        super(2, (Continuation) continuation);
        this.meme = meme2;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MemeViewStatisticsRoutine(this.meme, (Continuation) continuation);
    }
}
