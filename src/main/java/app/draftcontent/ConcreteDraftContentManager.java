package app.draftcontent;

import app.common.ProjectUrlResolver;
import app.ota.api.OtaApi;
import app.remotestate.RemoteStateStore;

import binding.LazyBinding;

import com.allevan.core.content.ota.OTAContent;
import com.allevan.core.recipe.CoreConfiguration;
import com.allevan.core.remotestate.RemoteStateEntry;

import config.RemoteStateRepository;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.serialization.json.JsonElementKt;

/**
 * The draft content of the project: a passcode unlocks it when the project's OTA list, asked with
 * that passcode, offers a draft content. The accepted passcode is kept in the project's storage
 * (DraftContentStorage), so the OTA update lists the drafts with it, and the remote state tells
 * whether draft content is on ("draft_content").
 */
public final class ConcreteDraftContentManager implements DraftContentManager {
    public final LazyBinding<ProjectUrlResolver> urlResolver;
    public final RemoteStateRepository remoteStateRepository;
    public final OtaApi api;
    public final LazyBinding<RemoteStateStore> remoteStateStore;

    public ConcreteDraftContentManager(LazyBinding<ProjectUrlResolver> urlResolver, RemoteStateRepository remoteStateRepository, OtaApi api, LazyBinding<RemoteStateStore> remoteStateStore) {
        this.urlResolver = urlResolver;
        this.remoteStateRepository = remoteStateRepository;
        this.api = api;
        this.remoteStateStore = remoteStateStore;
    }

    private DraftContentStorage storage() {
        return new DraftContentStorage(this.urlResolver.get().getStorage());
    }

    private void sendState(boolean on) {
        this.remoteStateStore.get().saveRemoteState(new RemoteStateEntry("draft_content", JsonElementKt.JsonPrimitive(on), false), null);
    }

    /** The passcode now and after each change; null while draft content is off. */
    @Override
    public final Flow<String> observePasscode() {
        return storage().getPasscode().getFlow();
    }

    @Override
    public final String getPasscode() {
        return storage().getPasscode().get();
    }

    /** Turns draft content off. */
    @Override
    public final void reset() {
        storage().getPasscode().set(null);
        sendState(false);
    }

    /**
     * Asks the OTA list of the current core configuration with the passcode; when it offers a draft
     * content, keeps the passcode and gives true, else gives false and keeps the passcode there was.
     */
    @Override
    public final Object setPasscode(String passcode, Continuation continuation) {
        SetPasscodeContinuation frame;
        if (continuation instanceof SetPasscodeContinuation && (((SetPasscodeContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SetPasscodeContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SetPasscodeContinuation(this, continuation);
        }
        Object result = frame.result;
        ConcreteDraftContentManager owner;
        switch (frame.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                CoreConfiguration configuration = this.remoteStateRepository.getState().getValue();
                String url = configuration == null || configuration.getOta() == null ? null : configuration.getOta().getUrl();
                if (url == null) {
                    throw new IllegalStateException("A content with an OTA list should be applied before a passcode is checked");
                }
                frame.owner = this;
                frame.passcode = passcode;
                frame.label = 1;
                result = this.api.getOtaContents(url, passcode, frame);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                owner = this;
                break;
            }
            case 1:
                owner = frame.owner;
                passcode = frame.passcode;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        for (OTAContent content : (List<OTAContent>) result) {
            if (content.getType() == OTAContent.Type.Draft) {
                owner.storage().getPasscode().set(passcode);
                owner.sendState(true);
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }
}
