// Stand-in for an internal of kotlinx.coroutines flows that the flow/ fragments call: the abort exception.
package flow;

import java.util.concurrent.CancellationException;

/**
 * Thrown by a collector to stop its flow early. owner tells which collector threw it.
 */
public final class AbortFlowException extends CancellationException {
    public final FlowCollector<?> owner;

    public AbortFlowException(FlowCollector<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }
}
