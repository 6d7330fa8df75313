package app.content.recipe;

import execution.ExecutionState;

import flow.StateFlowFactory;

import scoring.StringScorer;

public abstract class RecipeTask implements StringScorer {
    public Object state;

    /**
     * The argument is not read; state always starts as the factory's flow.
     */
    public RecipeTask(Object obj) {
        this.state = StateFlowFactory.create(null);
    }

    public RecipeTask(int i) {
        // Kind 2 leaves state null; any other kind gets a fresh ExecutionState.
        switch (i) {
            case 2:
                return;
            default:
                this.state = new ExecutionState();
                return;
        }
    }

    /**
     * The configuration holders merged into this class score nothing: asked for a score, one
     * fails as the merged class does.
     */
    public int execute(String id, String domain, ExecutionState executionState) {
        throw new AbstractMethodError();
    }

    @Override
    public int score(String id, String domain) {
        // state must be null or an ExecutionState here, or the cast throws.
        return execute(id, domain, (ExecutionState) this.state);
    }
}
