/*
 * A single binding lambda class whose kind picks what it builds from the scope. Kind 0 builds a
 * FirebaseProvider from the resolved ContentSource, ProjectUrlResolver and Context. Kind 1 builds
 * the logged-in condition from the ProjectUrlResolver type and the scope. Kind 2 builds a
 * SignatureGeneratorClient over an HmacSignatureGenerator. Any other kind builds a
 * ListContentRecord backed by the resolved ContentActivityRepository. AppModule registers kind 0
 * for FirebaseProvider. The other cases resolve their dependencies from the scope when called.
 */
package app.injection;

import Fc.D_2;

import Sc.p_2;

import Tc.H_2;
import Tc.m_2;

import android.content.Context;

import app.activity.flow.ContentActivityRepository;
import app.common.ProjectUrlResolver;
import app.core.RepositoryDataSource;
import app.files.ContentHandler;
import app.files.ContentSource;
import app.lists.ListContentRecord;
import app.ota.api.HmacSignatureGenerator;
import app.ota.api.SignatureGeneratorClient;

import com.allevan.ticketing.providers.showclix.conditions.ShowclixLoggedInCondition;

import metrics.provider.FirebaseProvider;

import oe.C_2;
import oe.Q_2;

public final class ServiceBinder implements p_2 {

    public final int kind;

    public ServiceBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object n(Object receiver, Object parameters) {
        // Any kind other than 0, 1 or 2 reaches the default case; e.g. kind 5 builds a
        // ListContentRecord.
        switch (this.kind) {
            case 0:
                ic.c_2 bindSingleton = (ic.c_2) receiver;
                m_2.e(bindSingleton, "$this$bindSingleton");
                m_2.e((gc.a_2) parameters, "it");
                ContentSource contentSource = (ContentSource) E0.m_2.h((Object) bindSingleton.c(H_2.a.b(ContentSource.class), D_2.a, new gc.a_2(new Object[0])));
                ProjectUrlResolver projectUrlResolver = (ProjectUrlResolver) E0.m_2.h((Object) bindSingleton.c(H_2.a.b(ProjectUrlResolver.class), D_2.a, new gc.a_2(new Object[0])));
                Context context = (Context) E0.m_2.h((Object) bindSingleton.c(H_2.a.b(Context.class), D_2.a, new gc.a_2(new Object[0])));
                return new FirebaseProvider(contentSource, projectUrlResolver, context, C_2.a(Q_2.b));
            case 1:
                ic.c_2 bindCondition = (ic.c_2) receiver;
                m_2.e(bindCondition, "$this$bindCondition");
                m_2.e((gc.a_2) parameters, "it");
                // No resolution call runs in this case; the ProjectUrlResolver type and the scope
                // are handed to the condition instead.
                return new ShowclixLoggedInCondition(new ic.a_2<ProjectUrlResolver>(H_2.a.b(ProjectUrlResolver.class), bindCondition, D_2.a));
            case 2:
                ic.c_2 bindProvider = (ic.c_2) receiver;
                m_2.e(bindProvider, "$this$bindProvider");
                m_2.e((gc.a_2) parameters, "it");
                SignatureGeneratorClient.SignatureGeneratorClientCompanion companion = SignatureGeneratorClient.Companion;
                ProjectUrlResolver projectUrlResolver2 = (ProjectUrlResolver) E0.m_2.h((Object) bindProvider.c(H_2.a.b(ProjectUrlResolver.class), D_2.a, new gc.a_2(new Object[0])));
                ContentHandler contentHandler = (ContentHandler) E0.m_2.h((Object) bindProvider.c(H_2.a.b(ContentHandler.class), D_2.a, new gc.a_2(new Object[0])));
                m_2.e(companion, "<this>");
                // The generator takes the content handler first and then the URL resolver, the
                // reverse of the order in which they were resolved above.
                return new SignatureGeneratorClient(new HmacSignatureGenerator(contentHandler, projectUrlResolver2));
            default:
                ic.c_2 bindProvider2 = (ic.c_2) receiver;
                m_2.e(bindProvider2, "$this$bindProvider");
                m_2.e((gc.a_2) parameters, "it");
                ListContentRecord.Companion companion2 = ListContentRecord.Companion;
                ContentActivityRepository contentActivityRepository = (ContentActivityRepository) E0.m_2.h((Object) bindProvider2.c(H_2.a.b(ContentActivityRepository.class), D_2.a, new gc.a_2(new Object[0])));
                m_2.e(companion2, "<this>");
                return new ListContentRecord(new RepositoryDataSource(contentActivityRepository, null));
        }
    }
}
