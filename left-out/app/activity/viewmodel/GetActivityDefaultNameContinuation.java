/*
 * Resume frame for ActivityDetailViewModel.getActivityDefaultName: invokeSuspend records the
 * resumed value, sets the sign bit of label while keeping its step bits, and calls
 * getActivityDefaultName again, passing itself so the call continues from its saved step.
 */
package app.activity.viewmodel;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

@DebugMetadata
(
	c="com.allevan.event.activity.viewmodel.ActivityDetailViewModel",
	f="ActivityDetailViewModel.kt",
	l={91, 91},
	m="getActivityDefaultName"
)
public final class GetActivityDefaultNameContinuation extends ContinuationImpl
{
	public Object result;
	public int label;
	public final ActivityDetailViewModel viewModel;

	public GetActivityDefaultNameContinuation(ActivityDetailViewModel activityDetailViewModel, ContinuationImpl continuation)
	{
		super(continuation);
		this.viewModel=activityDetailViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result=obj;
		this.label|=Integer.MIN_VALUE;
		return this.viewModel.getActivityDefaultName(0L, this);
	}
}
