package app.schedule.detail;

import Fc.D_2;

import M1.k_2;

import N.u0_2;

import Tc.H_2;
import Tc.m_2;

import com.allevan.core.metrics.ScreenNameAnalytics;
import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailData;
import com.allevan.event.scheduleItem.ui.scheduledetail.ScheduleItemDetailLayoutData;
import com.allevan.interfacekit.navigation.feature.info.FeatureKey;
import com.allevan.interfacekit.navigation.layout.RedirectionHash;
import com.allevan.interfacekit.tags.DisplayableTag;

import decoding.JsonDecoder;

import feature.FeatureBase;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import logging.Logging;

import services.CoreServices;

public final class ScheduleItemDetailFeature extends FeatureBase {
    public static final Companion Companion = new Companion();
    /**
     * FEATURE_KEY is shared by featureKey and by every redirection hash built in this class.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Event.ScheduleItemDetail", 1);
    public final FeatureKey featureKey = ScheduleItemDetailFeature.FEATURE_KEY;

    @Override
    public final FeatureKey getFeatureKey() {
        return featureKey;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        m_2.e(params, "params");
        JsonDecoder.Companion decoder = JsonDecoder.Companion;
        ec.a_2 koin = CoreServices.getKoin();
        Object[] parameters = new Object[0];
        D_2 qualifier = D_2.a;
        ad.c_2 jsonClass = H_2.a.b(Ee.b_2.class);
        gc.a_2 parametersHolder = new gc.a_2(Arrays.copyOf(parameters, 0));
        // The Json instance comes from the Koin container, with no qualifier and an empty
        // parameter list.
        Ee.b_2 json = (Ee.b_2) E0.m_2.h(((ec.b_2) koin).c(jsonClass, qualifier, parametersHolder));
        Object decoded;
        try {
            decoded = json.d(ScheduleItemDetailData.Companion.serializer(), params);
        } catch (ze.g_2 exception) {
            Logging.log(((ec.b_2) CoreServices.getKoin()).a,
                    u0_2.b("JsonElement decoding of ", decoder.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            throw exception;
        }
        return (ScheduleItemDetailData) decoded;
    }

    @Override
    public final k_2 toLayoutData(Object o) throws NoSuchMethodException {
        ScheduleItemDetailData data = (ScheduleItemDetailData) o;
        m_2.e(data, "params");
        Object layoutCompanion = ScheduleItemDetailLayoutData.Companion;
        Boolean showHeaderValue = data.showHeader;
        // A missing showHeader value (null) means no header.
        boolean showHeader = showHeaderValue != null ? showHeaderValue.booleanValue() : false;
        String idText = String.valueOf(data.id);
        FeatureKey key = FEATURE_KEY;
        // Built from the same key and id text as createRedirectionHash, so both give the same key
        // and text for the same data.
        RedirectionHash hash = new RedirectionHash(key, idText);
        MyScheduleEditingInfo editingInfo = data.myScheduleEditingInfo;
        List<DisplayableTag> tags = data.tags;
        long id = data.id;
        String title = data.title;
        ScreenNameAnalytics analytics = data.screenNameAnalytics;
        ScheduleItemDetailLayoutData layoutData = new ScheduleItemDetailLayoutData(id, editingInfo, tags, title, showHeader, analytics, hash);
        return new ScheduleItemDetailFragment(layoutData);
    }

    @Override
    public final RedirectionHash createRedirectionHash(Object o) {
        ScheduleItemDetailData data = (ScheduleItemDetailData) o;
        m_2.e(data, "params");
        String idText = String.valueOf(data.id);
        FeatureKey key = FEATURE_KEY;
        return new RedirectionHash(key, idText);
    }

    public static final class Companion {}
}
