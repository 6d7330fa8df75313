/*
 * Supplies one of four values on demand, picked by the kind fixed at construction. Kind 0 builds
 * an e_2 for SearchEntry.ViewData with TitleSubtitle as its only listed subclass and serializer.
 * Kind 1 loads colors from the shared ColorSource, and kind 2 calls g3.a_2.i for the status bar
 * style enum. Any other kind returns the defaults of the ColorRepository holder instance.
 */
package app.search;

import Tc.H_2;
import Tc.I_2;

import ad.k_2;

import app.interests.InterestsFragment;

import com.allevan.interfacekit.color.ColorRepository;
import com.allevan.interfacekit.color.ColorSource;
import com.allevan.interfacekit.color.DefaultColors;
import com.allevan.interfacekit.search.logic.SearchEntry;

import java.lang.annotation.Annotation;

import kotlinx.serialization.KSerializer;

import ze.e_2;

public final class SearchEntryDescriptorSupplier implements Sc.a_2 {
    public final int kind;

    public SearchEntryDescriptorSupplier(int kind) {
       this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                I_2 classReferenceFactory = H_2.a;
                // The subclass array and the serializer array run in parallel, with one
                // TitleSubtitle entry in each.
                return new e_2("com.allevan.interfacekit.search.logic.SearchEntry.ViewData", classReferenceFactory.b(SearchEntry.ViewData.class), new ad.c_2[]{classReferenceFactory.b(SearchEntry.ViewData.TitleSubtitle.class)}, new KSerializer[]{SearchEntry.ViewData.TitleSubtitle.$serializer.INSTANCE}, new Annotation[0]);
            case 1:
                k_2<Object>[] kPropertyArr = InterestsFragment.propertyDelegates3;
                return ColorSource.shared.colors.load();
            case 2:
                return g3.a_2.i("com.allevan.interfacekit.color.DefaultColors.StatusBar.Style", DefaultColors.StatusBar.Style.values(), new String[]{"light", "dark"}, new Annotation[][]{null, null});
            default:
                ColorRepository.Companion.getClass();
                return ColorRepository.Holder.instance().defaults.value;        }
    }
}
