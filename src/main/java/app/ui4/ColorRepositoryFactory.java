/*
 * A Kotlin constructor reference to ThemeResources that takes four arguments. The single shared
 * COLOR_REPOSITORY_FACTORY instance casts its inputs to ColorRepository, TextStyleRepository,
 * LocalizationService and ImageClient, null-checks each one and builds a new ThemeResources from
 * them on every call.
 */
package app.ui4;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import themeui.ThemeResources;

import com.allevan.interfacekit.color.repository.ColorRepository;

import app.imageservice.ImageClient;

import localization.LocalizationService;

import com.allevan.interfacekit.textstyle.subsystem.TextStyleRepository;

public final class ColorRepositoryFactory extends FunctionReferenceImpl implements Function4 {

    /**
     * Created once in the static initializer; BindingFactory calls it each time it provides a
     * ThemeResources.
     */
    public static final ColorRepositoryFactory COLOR_REPOSITORY_FACTORY;

    static {
        // Arity 4, the owner class, the name "<init>" and the JVM signature describe the reference
        // for Kotlin reflection; invoke does not read them when building.
        COLOR_REPOSITORY_FACTORY = new ColorRepositoryFactory(4, ThemeResources.class, "<init>", "<init>(Lcom/allevan/interfacekit/color/repository/ColorRepository;Lcom/allevan/interfacekit/textstyle/subsystem/TextStyleRepository;Lcom/allevan/core/localization/service/LocalizationService;Lcom/allevan/interfacekit/imageservice/ImageClient;)V", 0);
    }

    @Override
    public final Object invoke(final Object first, final Object second, final Object third, final Object fourth) {
        final ColorRepository colorRepository = (ColorRepository) first;
        final TextStyleRepository textStyleRepository = (TextStyleRepository) second;
        final LocalizationService localizationService = (LocalizationService) third;
        final ImageClient imageClient = (ImageClient) fourth;
        // The casts above let null through, so these checks are where a missing dependency
        // surfaces, with position labels p0 to p3.
        Intrinsics.checkNotNullParameter(colorRepository, "p0");
        Intrinsics.checkNotNullParameter(textStyleRepository, "p1");
        Intrinsics.checkNotNullParameter(localizationService, "p2");
        Intrinsics.checkNotNullParameter(imageClient, "p3");
        return new ThemeResources(colorRepository, textStyleRepository, localizationService, imageClient);
    }

    public ColorRepositoryFactory(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
