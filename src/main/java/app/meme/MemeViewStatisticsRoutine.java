package app.meme;

import com.lorsavo.pictool.lib.model.StatisticsEvent;
import com.lorsavo.pictool.lib.model.StatisticsManager;
import com.lorsavo.pictool.model.Meme;

import analytics.Analytics;
import base.KeyValuePair;
import base.Unit;
import collections.MapUtils;
import concurrency.CoroutineScope;
import continuations.Continuation2;
import coroutines.ContinuationImpl;
import coroutines.DebugMetadata;
import functions.Function2;
import firebase.auth.api.ResultKt;

/* compiled from: ZendeLixViewModel.kt */
@DebugMetadata(c = "com.lorsavo.pictool.meme.ui.main.ZendeLixViewModel$setupMeme$3", f = "ZendeLixViewModel.kt", l = {}, m = "invokeSuspend")
public final class MemeViewStatisticsRoutine extends ContinuationImpl implements Function2 {
    public final Meme meme;

    @Override // coroutines.ContinuationImpl
    public final Object f(Object obj) {
        // A failed resume result is rethrown before anything is reported.
        ResultKt.throwOnFailure(obj);
        String id = this.meme.getId();
        // A meme with a null id sends no statistics event.
        if (id != null) {
            StatisticsManager statisticsManager = StatisticsManager.INSTANCE;
            StatisticsEvent statisticsEvent = new StatisticsEvent("meme_view");
            statisticsEvent.setDst(id);
            statisticsManager.report(statisticsEvent);
        }
        // The analytics event is logged for every view. It uses an empty item id when the meme has
        // none.
        Analytics analytics = Analytics.instance;
        KeyValuePair[] pairs = new KeyValuePair[2];
        String id2 = this.meme.getId();
        String itemId = id2 == null ? "" : id2;
        pairs[0] = new KeyValuePair<>("item_id", itemId);
        long localMid = this.meme.getLocalMid();
        // localMid is boxed as a Long for the event parameters.
        Long l = new Long(localMid);
        pairs[1] = new KeyValuePair<>("item_category5", l);
        analytics.logEvent("meme_view", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        // Builds a fresh routine bound to the given continuation and runs it. The scope argument
        // is unused.
        MemeViewStatisticsRoutine routine = new MemeViewStatisticsRoutine(this.meme, continuation);
        Unit unit = Unit.INSTANCE;
        routine.f(unit);
        return unit;
    }

    public MemeViewStatisticsRoutine(Meme meme2, Continuation2<? super MemeViewStatisticsRoutine> continuation) {
        super(2, (Continuation2) continuation);
        this.meme = meme2;
    }

    @Override // coroutines.ContinuationImpl
    public final Continuation2<Unit> a(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new MemeViewStatisticsRoutine(this.meme, (Continuation2) continuation);
    }
}
