package flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

public class FlowTest {
    static final class Result implements Continuation<Object> {
        Object value;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            value = result;
        }
    }

    @Test
    public void firstTakesTheFirstValueAndStopsTheFlow() {
        int[] emitted = {0};
        BuiltFlow<Integer> flow = new BuiltFlow<>((collector, k) -> {
            for (int i = 1; i <= 3; i++) {
                emitted[0]++;
                ((FlowCollector<Object>) collector).emit(i, k);
            }
            return Unit.INSTANCE;
        });
        assertEquals(1, Flows.first(flow, new Result()));
        assertEquals(1, emitted[0]);
        BuiltFlow<Integer> empty = new BuiltFlow<>((collector, k) -> Unit.INSTANCE);
        assertThrows(NoSuchElementException.class, () -> Flows.first(empty, new Result()));
    }

    @Test
    public void firstResumesAfterTheFlowSuspends() {
        FlowCollector[] collector = {null};
        Continuation[] continuation = {null};
        BuiltFlow<Integer> flow = new BuiltFlow<>((c, k) -> {
            collector[0] = c;
            continuation[0] = k;
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        });
        Result result = new Result();
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), Flows.first(flow, result));
        try {
            collector[0].emit(7, continuation[0]);
        } catch (AbortFlowException e) {
            continuation[0].resumeWith(ResultKt.createFailure(e));
        }
        assertEquals(7, result.value);
    }

    @Test
    public void noOpCollectorAndSlot() {
        assertSame(Unit.INSTANCE, new NoOpCollector().emit("x", new Result()));
        SingleSlot slot = new SingleSlot();
        assertTrue(slot.allocateLocked(null));
        assertFalse(slot.allocateLocked(null));
        slot.freeLocked(null);
        assertTrue(slot.allocateLocked(null));
    }
}
