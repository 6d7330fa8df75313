package app.ota.api;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import Tc.H_2;
import Tc.m_2;

import app.common.ProjectUrlResolver;
import app.files.ContentHandler;

/**
 * Builds the signature client of the content handler's projects, which signs requests with
 * HMAC-SHA256.
 */
public final class SignatureGeneratorClientFactory implements Function2 {

    @Override
    public final Object invoke(Object receiver, Object parameters) {
        app.di.resolver.BindingResolver bindProvider = (app.di.resolver.BindingResolver) receiver;
        m_2.e(bindProvider, "$this$bindProvider");
        m_2.e((app.di.binding.BindingParams) parameters, "it");
        SignatureGeneratorClient.SignatureGeneratorClientCompanion companion = SignatureGeneratorClient.Companion;
        ProjectUrlResolver projectUrlResolver2 = (ProjectUrlResolver) app.util.DateParser.unwrap(bindProvider.resolve(H_2.a.b(ProjectUrlResolver.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0])));
        ContentHandler contentHandler = (ContentHandler) app.util.DateParser.unwrap(bindProvider.resolve(H_2.a.b(ContentHandler.class), Unit.INSTANCE, new app.di.binding.BindingParams(new Object[0])));
        m_2.e(companion, "<this>");
        // HmacSignatureGenerator takes the content handler first and the resolver second,
        // the reverse of the lookup order above.
        return new SignatureGeneratorClient(new HmacSignatureGenerator(contentHandler, projectUrlResolver2));
    }
}
