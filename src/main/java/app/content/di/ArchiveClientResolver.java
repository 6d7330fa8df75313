/*
 * Builds an ArchiveClient for the binding that ContentModule registers under ContentArchiveOpener.
 * It looks up ZipClient and Json in the given scope, each with Unit.INSTANCE and fresh empty
 * BindingParams. Each result goes through DateParser.resolve and a cast, then to
 * ArchiveClientFactory. The incoming parameters are only null-checked.
 */
package app.content.di;

import kotlinx.serialization.json.Json;

import Fc.Unit;

import kotlin.jvm.functions.Function2;

import Tc.Intrinsics;
import Tc.Reflection;

import com.allevan.core.content.archive.ArchiveClient;

import parsing.DateParser;

import app.di.binding.BindingParams;

import scope.BindingScope;

import zip.ZipClient;

import java.util.Arrays;

public final class ArchiveClientResolver implements Function2<BindingScope, BindingParams, ArchiveClient> {

    @Override
    public final ArchiveClient invoke(BindingScope bindingScope, BindingParams bindingParams) {
        Intrinsics.checkNotNullParameter(bindingScope, "<this>");
        Intrinsics.checkNotNullParameter(bindingParams, "it");

        // ZipClient is looked up before Json, so if the first lookup throws, Json is never
        // requested.
        return ArchiveClientFactory.INSTANCE.invoke(

                (ZipClient) DateParser.resolve(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(ZipClient.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0)))),

                (Json) DateParser.resolve(bindingScope.get(Reflection.factory.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new BindingParams(Arrays.copyOf(new Object[0], 0))))

        );
    }
}
