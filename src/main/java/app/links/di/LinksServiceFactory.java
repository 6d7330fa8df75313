/*
 * Turns the LinksService constructor into a four-argument function for LinksServiceProvider.
 * invoke casts each argument in order: the holder, LocalizationService2, Json and Context. It then
 * checks all four for null before building the service.
 */
package app.links.di;

import linksservice.LinksService;

import localization.LocalizationService2;

import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.FunctionReferenceImpl;
import collect.Intrinsics;

import kotlin.jvm.functions.Function4;

import android.content.Context;

/**
 * Reference to the {@link LinksService} constructor.
 */
public final class LinksServiceFactory extends FunctionReferenceImpl implements Function4 {
    /**
     * Arity 4 matches Function4 and the order in the descriptor: holder, LocalizationService2,
     * Json, Context.
     */
    public static final LinksServiceFactory instance = new LinksServiceFactory(4, LinksService.class, "<init>", "<init>(Lcom/allevan/interfacekit/links/LinksConfigurationHolder;Lcom/allevan/core/localization/service/LocalizationService2;Lkotlinx/serialization/json/Json;Landroid/content/Context;)V", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // All four casts run before any null check, so a wrong type fails with ClassCastException
        // even when another argument is null.
        LinksConfigurationHolder p0copy = (LinksConfigurationHolder) p0;
        LocalizationService2 p1copy = (LocalizationService2) p1;
        Json p2copy = (Json) p2;
        Context p3copy = (Context) p3;
        // A null argument raises an exception that names it p0 to p3, in argument order.
        Intrinsics.checkNotNullParameter(p0copy, "p0");
        Intrinsics.checkNotNullParameter(p1copy, "p1");
        Intrinsics.checkNotNullParameter(p2copy, "p2");
        Intrinsics.checkNotNullParameter(p3copy, "p3");
        return new LinksService(p0copy, p1copy, p2copy, p3copy);
    }

    public LinksServiceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
