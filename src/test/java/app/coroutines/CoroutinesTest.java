/*
 * Unit tests for three small helpers: a combined coroutine context of two elements, a job handle
 * node that removes itself from its job, and DelimitedRanges, which splits text at the matches a
 * finder lambda returns. The tests check exact results, including toString formats and equality
 * that ignores element order.
 */
package app.coroutines;

import static org.junit.Assert.*;

import app.coroutines.internal.JobHandleNode;
import app.matching.DelimitedRanges;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;

public class CoroutinesTest {
    @Test
    public void combinedContextLooksUpReplacesAndRemoves() {
        CoroutineName name = new CoroutineName("a");
        CombinedContext context = new CombinedContext(name, Dispatchers.getUnconfined());
        assertSame(Dispatchers.getUnconfined(), context.get(ContinuationInterceptor.Key));
        // Removing a key the context lacks returns the same instance. Removing one of its two
        // elements returns just the other element.
        assertSame(context, context.minusKey(Job.Key));
        assertSame(Dispatchers.getUnconfined(), context.minusKey(CoroutineName.Key));
        assertEquals(new CoroutineName("b"), context.plus(new CoroutineName("b")).get(CoroutineName.Key));
        // Built in the other order it still compares equal and has the same hash, so equality does
        // not depend on element order.
        CombinedContext reversed = new CombinedContext(Dispatchers.getUnconfined(), name);
        assertEquals(context, reversed);
        assertEquals(context.hashCode(), reversed.hashCode());
        assertEquals("[CoroutineName(a), Dispatchers.Unconfined]", context.toString());
    }

    @Test
    public void jobHandleNodeDetachesFromItsJob() {
        JobHandleNode node = new JobHandleNode() {};
        List<Object> removed = new ArrayList<>();
        // The job here is a method reference that records its argument, so removeOnCompletion must
        // pass the node itself.
        node.setJob(removed::add);
        node.removeOnCompletion();
        assertEquals(List.of(node), removed);
        assertTrue(node.toString(), node.toString().matches("@[0-9a-f]+\\[job@[0-9a-f]+]"));
    }

    static List<String> ranges(String input, int limit) {
        List<String> out = new ArrayList<>();
        // The finder returns the comma's index with match length 1, or null when no comma remains,
        // which ends the split.
        new DelimitedRanges(input, 0, limit, (text, from) -> {
            int i = text.toString().indexOf(',', from);
            return i < 0 ? null : new Pair<>(i, 1);
        }).iterator().forEachRemaining(range -> out.add(range.toString()));
        return out;
    }

    @Test
    public void delimitedRangesSplitAtMatches() {
        assertEquals(List.of("0..0", "2..2", "4..4"), ranges("a,b,c", 0));
        // With limit 2, at most two ranges come back, so the last range, 2..4, holds the rest.
        // Limit 0 places no cap, and empty input still yields one empty range, 0..-1.
        assertEquals(List.of("0..0", "2..4"), ranges("a,b,c", 2));
        assertEquals(List.of("0..-1"), ranges("", 0));
    }
}
