package app.support

import ir.dorravo.utils.common.LifecycleState

class LifecycleSteps(steps: List<String>) {
    private val stepStates: Map<String, LifecycleState> = steps.associateWith { LifecycleState() }
    private val overallState: LifecycleState = LifecycleState()

    fun onStepFinished(step: String) {
        // Unknown step names complete nothing, but still rerun the overall check. With no steps,
        // the first call completes the overall state.
        stepStates[step]?.complete()
        if (stepStates.values.all { it.isCompleted() })
            overallState.complete()
    }

    /**
     * If [step] is null or not one of the steps, [todo] is attached to the overall state
     */
    fun whenStepDone(step: String?, todo: () -> Unit) {
        val state = if (step != null) stepStates[step] else null
        state?.doOnComplete(todo) ?: overallState.doOnComplete(todo)
    }
}
