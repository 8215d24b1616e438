/*
 * Calls Flows.first from Java with a hand-made Continuation, done, which stores whatever it is
 * resumed with in result. The first test shows first returning the first emitted value directly,
 * and throwing NoSuchElementException when nothing is emitted. The second covers the suspended
 * path, with the test itself playing the coroutine machinery. NoOpCollector and SingleSlot are
 * checked last.
 */
package flow;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

public class FlowTest {
    Object result;
    final Continuation<Object> done = new Continuation<Object>() {
        @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
        @Override public void resumeWith(Object value) { result = value; }
    };

    @Test
    public void firstTakesTheFirstValueAndStopsTheFlow() {
        int[] emitted = {0};
        BuiltFlow<Integer> flow = new BuiltFlow<>((collector, k) -> {
            // The counter rises only after emit returns, so a count of 0 shows the first emit
            // never returned normally.
            for (int i = 1; i <= 3; i++, emitted[0]++) ((FlowCollector<Object>) collector).emit(i, k);
            return Unit.INSTANCE;
        });
        assertEquals(1, Flows.first(flow, done));
        assertEquals(0, emitted[0]);
        // A producer that returns without emitting leaves first with nothing to return.
        assertThrows(NoSuchElementException.class, () -> Flows.first(new BuiltFlow<>((collector, k) -> Unit.INSTANCE), done));
    }

    @Test
    public void firstResumesAfterTheFlowSuspends() {
        Object[] saved = new Object[2];
        BuiltFlow<Integer> flow = new BuiltFlow<>((c, k) -> {
            saved[0] = c;
            saved[1] = k;
            // Returning the suspend marker makes first report suspension instead of a value.
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), Flows.first(flow, done));
        // If the saved collector's emit ends the flow with AbortFlowException, that exception is
        // passed back to the saved continuation as a failure, the way a resumed producer would
        // finish.
        try {
            ((FlowCollector<Object>) saved[0]).emit(7, (Continuation) saved[1]);
        } catch (AbortFlowException e) {
            ((Continuation) saved[1]).resumeWith(ResultKt.createFailure(e));
        }
        // done must then have been resumed with the plain value 7.
        assertEquals(7, result);
    }

    @Test
    public void noOpCollectorAndSlot() {
        assertSame(Unit.INSTANCE, new NoOpCollector().emit("x", done));
        SingleSlot slot = new SingleSlot();
        // allocateLocked succeeds once, fails while the slot is taken, and succeeds again after
        // freeLocked.
        assertTrue(slot.allocateLocked(null));
        assertFalse(slot.allocateLocked(null));
        slot.freeLocked(null);
        assertTrue(slot.allocateLocked(null));
    }
}
