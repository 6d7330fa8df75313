/*
 * Holds the suspended state of ActivityDetailViewModel.getActivity between its suspension points
 * and resumes it. invokeSuspend stores the value it was resumed with, flags label, and calls
 * getActivity again with itself as the continuation.
 */
package app.activity.viewmodel;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import app.list.favorites.SwitchingFlow;

import java.util.List;

@DebugMetadata
(
	c="com.allevan.event.activity.viewmodel.ActivityDetailViewModel",
	f="ActivityDetailViewModel.kt",
	l={39, 40},
	m="getActivity"
)
public final class GetActivityContinuation extends ContinuationImpl
{
	public Object result;
	public ActivityDetailViewModel savedViewModel;
	public List savedList;
	public long savedId;
	public boolean savedFlag;
	public String savedName;
	public SwitchingFlow savedFlow;
	public int label;
	public final ActivityDetailViewModel viewModel;

	public GetActivityContinuation(ActivityDetailViewModel activityDetailViewModel, ContinuationImpl continuation)
	{
		super(continuation);
		this.viewModel=activityDetailViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj)
	{
		this.result=obj;
		// Setting the sign bit marks this frame as being resumed, while the lower bits of label
		// keep the step that getActivity reached.
		this.label|=Integer.MIN_VALUE;
		return this.viewModel.getActivity(null, 0L, null, false, this);
	}
}
