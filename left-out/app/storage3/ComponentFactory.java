/*
 * Builds one of several preset objects on demand, with the choice fixed at construction by an
 * integer id. A caller creates an instance with an id and calls a(), which switches on that id.
 * Depending on the case, it returns an enum serializer, an analytics event name, a text style
 * factory, a holder, presets, a serializer set for the ScheduleAction subtypes or the current
 * theme palette color. The class keeps nothing but the id, so a() can be called any number of
 * times.
 */
package app.storage3;

import De.g0_2;

import Sc.a_2;

import Tc.H_2;
import Tc.I_2;

import ad.c_2;

import app.analytics.EventName;

import com.allevan.core.location.recipe.Accuracy;
import com.allevan.event.scheduleItem.viewmodel.ScheduleAction;
import com.allevan.interfacekit.color.ColorTheme;
import com.allevan.interfacekit.webview.data.WebViewNewWindowMode;

import holder.Holders;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import presets.Presets;

import serial.EnumSerializers;

import source.SourceProvider;

import themeui.BodyTextStyleFactory;

import ze.e_2;

public final class ComponentFactory implements a_2
{
    // Selects which value this provider creates.
    public final int id;

    /**
     * Any int is accepted here. An id without a matching case is not rejected; it falls to the
     * default branch of a() when that method runs.
     */
    public ComponentFactory(final int id) {
        this.id = id;
    }
    
    /**
     * Every call runs the switch afresh, so the cases that use new, such as 1, 2, 3 and 5, return
     * a new object each time rather than a cached one.
     */
    @Override
    public final Object a() {
        int id = this.id;
        switch (id) {
            // Any id not listed below, for example -1 or 9, lands here and returns the same
            // palette color as case 8.
            default: {
                return ColorTheme.Companion.current().palette.color;
            }
            case 8: {
                return ColorTheme.Companion.current().palette.color;
            }
            case 7: {
                return Presets.create();
            }
            case 6: {
                // The source is read from SourceProvider when a() is called, not when this factory
                // was constructed.
                return Holders.of(SourceProvider.get());
            }
            case 5: {
                // Two parallel 17-slot arrays are built: slot i of subclasses and slot i of
                // serializers refer to the same ScheduleAction subtype. Adding or reordering a
                // subtype means changing both arrays and both sizes together.
                final I_2 factory = H_2.a;
                final c_2 baseClass = factory.b(ScheduleAction.class);
                final c_2[] subclasses = new c_2[17];
                subclasses[0] = factory.b(ScheduleAction.InterestsUpdated.class);
                subclasses[1] = factory.b(ScheduleAction.LoadContent.class);
                subclasses[2] = factory.b(ScheduleAction.LoadDatePicker.class);
                subclasses[3] = factory.b(ScheduleAction.LoadItems.class);
                subclasses[4] = factory.b(ScheduleAction.LoadedItemsFromDatabase.class);
                subclasses[5] = factory.b(ScheduleAction.MyScheduleIdsUpdated.class);
                subclasses[6] = factory.b(ScheduleAction.User.TappedAddToMySchedule.class);
                subclasses[7] = factory.b(ScheduleAction.User.TappedDay.class);
                subclasses[8] = factory.b(ScheduleAction.User.TappedEditMyInterests.class);
                subclasses[9] = factory.b(ScheduleAction.User.TappedMyInterests.class);
                subclasses[10] = factory.b(ScheduleAction.User.TappedMySchedule.class);
                subclasses[11] = factory.b(ScheduleAction.User.TappedNext.class);
                subclasses[12] = factory.b(ScheduleAction.User.TappedRemoveFromMySchedule.class);
                subclasses[13] = factory.b(ScheduleAction.User.TappedScheduleItem.class);
                subclasses[14] = factory.b(ScheduleAction.User.TappedScheduleReminders.class);
                subclasses[15] = factory.b(ScheduleAction.User.TappedSearch.class);
                subclasses[16] = factory.b(ScheduleAction.User.ViewSelected.class);
                final String serialName = "com.allevan.event.scheduleItem.viewmodel.ScheduleAction";
                final KSerializer[] serializers = new KSerializer[17];
                serializers[0] = ScheduleAction.InterestsUpdated.$serializer.INSTANCE;
                serializers[1] = ScheduleAction.LoadContent.$serializer.INSTANCE;
                // Subtypes used through INSTANCE, here LoadDatePicker, have no $serializer. Each
                // is instead passed to g0_2 with its fully qualified name and an empty annotation
                // array, as also done at slots 3, 8, 14 and 15.
                final String str = "com.allevan.event.scheduleItem.viewmodel.ScheduleAction.LoadDatePicker";
                final ScheduleAction.LoadDatePicker instance = ScheduleAction.LoadDatePicker.INSTANCE;
                final Annotation[] annotations = new Annotation[0];
                serializers[2] = new g0_2<>(str, instance, annotations);
                final String str2 = "com.allevan.event.scheduleItem.viewmodel.ScheduleAction.LoadItems";
                final ScheduleAction.LoadItems instance2 = ScheduleAction.LoadItems.INSTANCE;
                final Annotation[] annotations2 = new Annotation[0];
                serializers[3] = new g0_2<>(str2, instance2, annotations2);
                serializers[4] = ScheduleAction.LoadedItemsFromDatabase.$serializer.INSTANCE;
                serializers[5] = ScheduleAction.MyScheduleIdsUpdated.$serializer.INSTANCE;
                serializers[6] = ScheduleAction.User.TappedAddToMySchedule.$serializer.INSTANCE;
                serializers[7] = ScheduleAction.User.TappedDay.$serializer.INSTANCE;
                final String str3 = "com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedEditMyInterests";
                final ScheduleAction.User.TappedEditMyInterests instance3 = ScheduleAction.User.TappedEditMyInterests.INSTANCE;
                final Annotation[] annotations3 = new Annotation[0];
                serializers[8] = new g0_2<>(str3, instance3, annotations3);
                serializers[9] = ScheduleAction.User.TappedMyInterests.$serializer.INSTANCE;
                serializers[10] = ScheduleAction.User.TappedMySchedule.$serializer.INSTANCE;
                serializers[11] = ScheduleAction.User.TappedNext.$serializer.INSTANCE;
                serializers[12] = ScheduleAction.User.TappedRemoveFromMySchedule.$serializer.INSTANCE;
                serializers[13] = ScheduleAction.User.TappedScheduleItem.$serializer.INSTANCE;
                final String str4 = "com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedScheduleReminders";
                final ScheduleAction.User.TappedScheduleReminders instance4 = ScheduleAction.User.TappedScheduleReminders.INSTANCE;
                final Annotation[] annotations4 = new Annotation[0];
                serializers[14] = new g0_2<>(str4, instance4, annotations4);
                final String str5 = "com.allevan.event.scheduleItem.viewmodel.ScheduleAction.User.TappedSearch";
                final ScheduleAction.User.TappedSearch instance5 = ScheduleAction.User.TappedSearch.INSTANCE;
                final Annotation[] annotations5 = new Annotation[0];
                serializers[15] = new g0_2<>(str5, instance5, annotations5);
                serializers[16] = ScheduleAction.User.ViewSelected.$serializer.INSTANCE;
                // By this point every slot from 0 to 16 of both arrays has been set, and they go
                // to e_2 with the base serial name, the base class and an empty annotation array.
                return new e_2<>(serialName, baseClass, subclasses, serializers, new Annotation[0]);
            }
            case 4: {
                // Three wire names are listed for WebViewNewWindowMode, with one null annotation
                // entry per name, placed beside values() in the same order as the names.
                return EnumSerializers.create("com.allevan.interfacekit.webview.data.WebViewNewWindowMode", WebViewNewWindowMode.values(), new String[] { "push", "present", "external" }, new Annotation[][] { null, null, null });
            }
            // Event names are fixed strings: case 1 yields "screen_view" and case 3 yields
            // "pelvalia_registration", each wrapped in a new EventName.
            case 3: {
                return new EventName("pelvalia_registration");
            }
            case 2: {
                return new BodyTextStyleFactory();
            }
            case 1: {
                return new EventName("screen_view");
            }
            case 0: {
                // Same pattern as case 4 with two names, "coarse" and "fine", and two null
                // annotation entries.
                return EnumSerializers.create("com.allevan.core.location.recipe.Accuracy", Accuracy.values(), new String[] { "coarse", "fine" }, new Annotation[][] { null, null });
            }
        }
    }
}
