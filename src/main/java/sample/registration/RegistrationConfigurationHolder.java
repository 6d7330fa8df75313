package sample.registration;

import com.allevan.pelvalia.registration.model.RegistrationConfiguration;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The registration configuration the content gives, null while it gives none.
 */
public final class RegistrationConfigurationHolder
{
	public final MutableStateFlow<RegistrationConfiguration> configuration = StateFlowKt.MutableStateFlow(null);

	public RegistrationConfigurationHolder()
	{
	}
}
