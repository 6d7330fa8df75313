/*
 * Renders one schedule item as a pressable row. The row holds an optional bordered image shown
 * only when selected, an inner group with the title and an optional subtitle, and an optional
 * clickable favorite icon. ScheduleItemCard first folds per-parameter comparisons into a flag
 * word, which may let it skip all drawing. Otherwise it builds both nested nodes, caching click
 * callbacks, color defaults and a Boolean pressed holder through the composer's e()/C() pair.
 * Clicking the row passes itemData.itemId to onItemClick. The favorite icon passes the whole item
 * to onFavoriteClick. The call ends by registering ItemDetailCardRestart on the scope.
 */
package app.list.ui;

import G0.E_2;

import N.D0_2;
import N.J0_2;
import N.l_2$a_2$a;
import N.r0_2;
import N.x1_2;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.content.recipe.ContentUtils;
import app.list.favorites.ListEntry;
import app.widgets2.ProviderSupplier;

import com.google.android.gms.internal.measurement.j0_2;
import com.allevan.interfacekit.color.AppColors;
import com.allevan.interfacekit.color.ColorScheme;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleIds;
import com.allevan.interfacekit.textstyle.subsystem.TextStyleNode;

import g0.c0_2;
import g0.h0_2;

import images.RemoteImage;

import s0.G_2;

import subtitles.SubtitleColorDefaults;

import textstyles.TextStyles;

import titles.TitleColorDefaults;

import unnamed.NodeUpdates;
import unnamed.PressInteractionHandler;

import v.W_2;

import w0.j_2$a_2$a;

import y0.g_2$a_2$a;
import y0.g_2$a_2$b;
import y0.g_2$a_2$c;
import y0.g_2$a_2$d;
import y0.y_2$a;

import z.T_2;
import z.V_2;

public final class ScheduleItemCards {
    public static final void ScheduleItemCard(ListEntry.ListItem itemData, boolean selected, Sc.l_2 onItemClick, Sc.l_2 onFavoriteClick, Z.f_2 modifier, N.l_2 composer, int changed) {
        Tc.m_2.e(itemData, "itemData");
        Tc.m_2.e(modifier, "modifier");
        N.n_2 composerImpl = composer.o(1300083252);
        // Collect which parameters changed since the last composition.
        int dirty;
        // Each parameter owns its own bit group: itemData 0x6, selected 0x30, onItemClick 0x180,
        // onFavoriteClick 0xc00, modifier 0x6000. A group the caller left at zero is filled from
        // j(), c() or H(): true gives the higher value (4, 32, 256, 2048, 16384) and false gives
        // the lower one (2, 16, 128, 1024, 8192).
        if ((changed & 6) == 0) {
            dirty = (composerImpl.j(itemData) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.c(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.j(onItemClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.j(onFavoriteClick) ? 2048 : 1024;
        }
        int flags = (changed & 0x6000) == 0 ? dirty | (composerImpl.H(modifier) ? 16384 : 8192) : dirty;
        // 0x2493 is 9363, which covers bit 0 and the low bit of every group; 9362 is 2 + 16 + 128
        // + 1024 + 8192. The match holds only when every group has its lower value and bit 0 is
        // clear, and then t() runs only if q() is also true. For example, an itemData group of 4
        // gives flags 9364, and 9364 & 9363 = 9360, so the card is drawn.
        if ((flags & 0x2493) == 9362 && composerImpl.q()) {
            composerImpl.t();
        } else {
            l_2$a_2$a empty = N.l_2.a_2.a;
            Z.f_2 sizedModifier = androidx.compose.foundation.layout.d_2.a(modifier, Float.NaN, 92);
            AppColors.Theme theme = AppColors.current;
            AppColors.Theme.Components.Scheme.PressableColor pressableColor = theme.components.scheme.pressable;
            composerImpl.I(1161561883);
            // The | operator does not short-circuit, so j(itemData) is called every time. The row
            // callback is rebuilt when the onItemClick group equals 256, when j(itemData) is true,
            // or when nothing is stored yet. For example, a group of 128 with j false keeps the
            // stored ItemClickHandler.
            boolean itemClickChanged = (flags & 0x380) == 256 | composerImpl.j(itemData);
            Object itemClickValue = composerImpl.e();
            if (itemClickChanged || itemClickValue == empty) {
                // classId 1 reaches the default branch of ItemClickHandler.invoke, which passes
                // itemData.itemId to onItemClick.
                itemClickValue = new ItemClickHandler(onItemClick, itemData, 1);
                composerImpl.C(itemClickValue);
            }
            Sc.a_2 onClick = (Sc.a_2) itemClickValue;
            composerImpl.R(false);
            Tc.m_2.e(sizedModifier, "<this>");
            Tc.m_2.e(pressableColor, "pressableColor");
            Tc.m_2.e(onClick, "onClick");
            composerImpl.I(-1186030981);
            composerImpl.I(1533442602);
            // The pressed holder starts at Boolean.FALSE and is created only when e() returns the
            // sentinel. The same stored holder decides the background color below and is handed to
            // the press handler.
            Object pressedValue = composerImpl.e();
            if (pressedValue == empty) {
                pressedValue = C1.j_2.s(Boolean.FALSE, x1_2.a);
                composerImpl.C(pressedValue);
            }
            r0_2 pressedState = (r0_2) pressedValue;
            composerImpl.R(false);
            long backgroundColor;
            // A true pressed value resolves the key "pressed" with pressableColor.pressed as the
            // default. Otherwise it resolves "normal" with pressableColor.normal. Both branches
            // fill the same backgroundColor, which is applied together with shape c0_2.a.
            if ((Boolean) pressedState.getValue()) {
                composerImpl.I(1533445807);
                composerImpl.I(1888821965);
                backgroundColor = pressableColor.resolve("pressed", pressableColor.pressed, composerImpl);
                composerImpl.R(false);
            } else {
                composerImpl.I(1533446702);
                composerImpl.I(-1382014059);
                backgroundColor = pressableColor.resolve("normal", pressableColor.normal, composerImpl);
                composerImpl.R(false);
            }
            composerImpl.R(false);
            h0_2 shape = c0_2.a;
            Z.f_2 backgroundModifier = androidx.compose.foundation.a_2.b(sizedModifier, backgroundColor, shape);
            Fc.D_2 unit = Fc.D_2.a;
            composerImpl.I(1533448138);
            // The press handler is rebuilt only when H(onClick) is true or nothing is stored. It
            // receives the stored pressedState, not a new holder, so it works on the same value
            // that picks the background.
            boolean onClickChanged = composerImpl.H(onClick);
            Object pressHandlerValue = composerImpl.e();
            if (onClickChanged || pressHandlerValue == empty) {
                pressHandlerValue = new PressInteractionHandler(pressedState, onClick, null);
                composerImpl.C(pressHandlerValue);
            }
            Sc.p_2 pressHandler = (Sc.p_2) pressHandlerValue;
            composerImpl.R(false);
            Z.f_2 pressableModifier = G_2.a(backgroundModifier, unit, pressHandler);
            composerImpl.R(false);
            Z.f_2 paddedModifier = androidx.compose.foundation.layout.c_2.e(pressableModifier, j0_2.s(2131099827, composerImpl), 0);
            Z.b_2.b_3 verticalAlignment = Z.a_2.a_3.k;
            V_2 rowPolicy = T_2.b(z.a_2.a, verticalAlignment, composerImpl, 48);
            // Row node setup: hash and locals are read before p(), and O_3 chooses between
            // s(nodeConstructor) and A(). Policy, locals and modifier are then always set, while
            // the hash is set only when O_3 is true or the stored value differs. The inner group
            // below repeats the same steps with the same setters and nodeConstructor.
            int rowHash = composerImpl.P;
            D0_2 rowLocals = composerImpl.N();
            Z.f_2 rowModifier = Z.e_2.b(composerImpl, paddedModifier);
            y0.g_2.q.getClass();
            y_2$a nodeConstructor = y0.g_2.a_2.b_5;
            composerImpl.p();
            if (composerImpl.O_3) {
                composerImpl.s(nodeConstructor);
            } else {
                composerImpl.A();
            }
            g_2$a_2$b setMeasurePolicy = y0.g_2.a_2.f;
            Mc.a_2.m(composerImpl, setMeasurePolicy, rowPolicy);
            g_2$a_2$d setLocals = y0.g_2.a_2.e_4;
            Mc.a_2.m(composerImpl, setLocals, rowLocals);
            g_2$a_2$a setHash = y0.g_2.a_2.g;
            if (composerImpl.O_3 || !Tc.m_2.a(composerImpl.e(), rowHash)) {
                NodeUpdates.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash);
            }
            g_2$a_2$c setModifier = y0.g_2.a_2.d_4;
            Mc.a_2.m(composerImpl, setModifier, rowModifier);
            composerImpl.I(1660396859);
            Z.f_2.a_2 modifierCompanion = Z.f_2.a_2.r;
            AppColors.Theme.Components components = theme.components;
            // The image and its border are emitted only when selected is true. The border comes
            // from ContentUtils.createMeasure with width 1 and a color resolved under "stroke".
            // Its a and b fields feed BorderModifierNodeElement together with the same shape used
            // for the background.
            if (selected) {
                l0.b_2 imagePainter = RemoteImage.rememberRemoteImagePainter(itemData.image, false, false, composerImpl, 0, 14);
                j_2$a_2$a contentScale = w0.j_2.a_2.a;
                Z.f_2 imageModifier = J5.j_2.g(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.c_2.g(modifierCompanion,
                        0.0F, 0.0F, 12, 0.0F, 11), 50), F.f_2.a);
                float borderWidth = 1;
                ColorScheme strokeColors = components.scheme.stroke;
                strokeColors.getClass();
                composerImpl.I(-1545679055);
                composerImpl.I(220884463);
                Object strokeDefaultValue = composerImpl.e();
                if (strokeDefaultValue == empty) {
                    strokeDefaultValue = new Ee.j_2(5);
                    composerImpl.C(strokeDefaultValue);
                }
                Sc.a_2 strokeDefault = (Sc.a_2) strokeDefaultValue;
                composerImpl.R(false);
                long strokeColor = strokeColors.resolve("stroke", strokeDefault, composerImpl);
                composerImpl.R(false);
                v.r_2 border = ContentUtils.createMeasure(borderWidth, strokeColor);
                g0.j0_2 borderBrush = border.b;
                float borderStrokeWidth = border.a;
                W_2.a(imagePainter, null, imageModifier.l(new BorderModifierNodeElement(borderStrokeWidth, borderBrush, shape)), null, contentScale, 0.0F, null, composerImpl, 24624, 104);
            }
            composerImpl.R(false);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // The inner group's modifier is a LayoutWeightElement whose weight comes from passing
            // 1.0 and Float.MAX_VALUE to Zc.e_2.L.
            float weight = Zc.e_2.L(1.0F, Float.MAX_VALUE);
            LayoutWeightElement element = new LayoutWeightElement(weight);
            z.j_2 columnPolicy = z.h_2.a(z.a_2.c, Z.a_2.a_3.l, composerImpl, 0);
            int columnHash = composerImpl.P;
            D0_2 columnLocals = composerImpl.N();
            Z.f_2 columnModifier = Z.e_2.b(composerImpl, element);
            composerImpl.p();
            if (composerImpl.O_3) {
                composerImpl.s(nodeConstructor);
            } else {
                composerImpl.A();
            }
            Mc.a_2.m(composerImpl, setMeasurePolicy, columnPolicy);
            Mc.a_2.m(composerImpl, setLocals, columnLocals);
            if (composerImpl.O_3 || !Tc.m_2.a(composerImpl.e(), columnHash)) {
                NodeUpdates.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash);
            }
            Mc.a_2.m(composerImpl, setModifier, columnModifier);
            // The title color is resolved under "title", with TitleColorDefaults(5) created once
            // as its default. The title style is resolved under "title", with headlineM as its
            // default.
            ColorScheme titleColors = components.scheme;
            titleColors.getClass();
            composerImpl.I(1438904292);
            composerImpl.I(-1696058590);
            Object titleDefaultValue = composerImpl.e();
            if (titleDefaultValue == empty) {
                titleDefaultValue = new TitleColorDefaults(5);
                composerImpl.C(titleDefaultValue);
            }
            Sc.a_2 titleDefault = (Sc.a_2) titleDefaultValue;
            composerImpl.R(false);
            long titleColor = titleColors.resolve("title", titleDefault, composerImpl);
            composerImpl.R(false);
            TextStyles.Typography typography = TextStyles.current;
            TextStyleNode titleStyles = typography.text;
            titleStyles.getClass();
            composerImpl.I(-862763097);
            E_2 titleStyle = titleStyles.resolve("title", TextStyleIds.Defaults.headlineM,
                    new TextStyleIds[0], composerImpl);
            composerImpl.R(false);
            K.T_2.a(itemData.title, null, titleColor, 0L, 0L, null, 0L, 2, false, 2, 0, titleStyle, composerImpl, 0, 3120, 55290);
            composerImpl.I(-1669280860);
            // A null subtitle skips both the color and the style lookups. The I() call before the
            // check and the R(false) after it still run, so the call sequence is the same shape in
            // both cases.
            String subtitle = itemData.subtitle;
            if (subtitle != null) {
                ColorScheme subtitleColors = components.scheme;
                subtitleColors.getClass();
                composerImpl.I(1717834280);
                composerImpl.I(1937098557);
                Object subtitleDefaultValue = composerImpl.e();
                if (subtitleDefaultValue == empty) {
                    subtitleDefaultValue = new SubtitleColorDefaults(4);
                    composerImpl.C(subtitleDefaultValue);
                }
                Sc.a_2 subtitleDefault = (Sc.a_2) subtitleDefaultValue;
                composerImpl.R(false);
                long subtitleColor = subtitleColors.resolve("subtitle", subtitleDefault, composerImpl);
                composerImpl.R(false);
                TextStyleNode subtitleStyles = typography.text;
                subtitleStyles.getClass();
                composerImpl.I(-1182115455);
                E_2 subtitleStyle = subtitleStyles.resolve("subtitle", TextStyleIds.Defaults.headlineS,
                        new TextStyleIds[0], composerImpl);
                composerImpl.R(false);
                K.T_2.a(subtitle, null, subtitleColor, 0L, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composerImpl, 0, 3120, 55290);
            }
            composerImpl.R(false);
            // R(true) follows the title and subtitle, before the favorite icon starts, so the icon
            // is emitted after the inner group inside the row.
            composerImpl.R(true);
            composerImpl.I(1660435762);
            // The favorite icon appears only when favIcon is non-null. It uses favIconDescription
            // as its description and a color resolved under "favoriteIcon", with
            // ProviderSupplier(3) created once as its default.
            String favoriteIcon = itemData.favIcon;
            if (favoriteIcon != null) {
                l0.b_2 iconPainter = RemoteImage.rememberRemoteImagePainter(favoriteIcon, false, false, composerImpl, 0, 14);
                ColorScheme favoriteColors = components.scheme;
                favoriteColors.getClass();
                composerImpl.I(831860488);
                composerImpl.I(-419357408);
                Object favoriteDefaultValue = composerImpl.e();
                if (favoriteDefaultValue == empty) {
                    favoriteDefaultValue = new ProviderSupplier(3);
                    composerImpl.C(favoriteDefaultValue);
                }
                Sc.a_2 favoriteDefault = (Sc.a_2) favoriteDefaultValue;
                composerImpl.R(false);
                long favoriteIconColor = favoriteColors.resolve("favoriteIcon", favoriteDefault, composerImpl);
                composerImpl.R(false);
                Z.f_2 iconModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.c_2.d(modifierCompanion, 8),
                        28);
                composerImpl.I(-1669256885);
                // The favorite callback is rebuilt when the onFavoriteClick group (mask 0x1c00)
                // equals 2048, when j(itemData) is true, or when nothing is stored. A group of
                // 1024 with j false keeps the stored ItemClickAction.
                boolean favoriteClickChanged = (flags & 0x1c00) == 2048 | composerImpl.j(itemData);
                Object favoriteClickValue = composerImpl.e();
                if (favoriteClickChanged || favoriteClickValue == empty) {
                    favoriteClickValue = new ItemClickAction(onFavoriteClick, itemData);
                    composerImpl.C(favoriteClickValue);
                }
                Sc.a_2 favoriteClick = (Sc.a_2) favoriteClickValue;
                composerImpl.R(false);
                Z.f_2 clickableIconModifier = androidx.compose.foundation.c_2.b(iconModifier, null, null, false, favoriteClick, 28);
                K.G_2.a(iconPainter, itemData.favIconDescription, clickableIconModifier, favoriteIconColor, composerImpl, 0);
            }
            composerImpl.R(false);
            composerImpl.R(true);
        }
        // This runs whether the body drew or was skipped. T() may return null, in which case no
        // restart is stored. The stored restart keeps the caller's changed value, not the computed
        // flags.
        J0_2 scope = composerImpl.T();
        if (scope != null) {
            scope.d = new ItemDetailCardRestart(itemData, selected, onItemClick, onFavoriteClick, modifier, changed);
        }
    }
}
