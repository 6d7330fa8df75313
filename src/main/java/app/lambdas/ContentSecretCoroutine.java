package app.lambdas;

import app.binding.registry.BindingParams;
import app.binding.scope.BindingScope;
import app.date.DateParser;
import app.files.ContentSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The current project's value that the binding definitions give (kind 7): the project the content
 * handler names, or, while no content is applied yet, the first project the content source applies.
 */
public final class ContentSecretCoroutine implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final BindingScope scope;
    public final String project;

    public ContentSecretCoroutine(BindingScope scope, String project, Continuation<?> completion) {
        this.scope = scope;
        this.project = project;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        if (project != null) {
            return project;
        }
        ContentSource source = (ContentSource) DateParser.h(scope.c(JvmClassMappingKt.getKotlinClass(ContentSource.class), Unit.INSTANCE, new BindingParams()));
        return FlowKt.first(FlowKt.filterNotNull(source.projectFlow()), continuation);
    }
}
