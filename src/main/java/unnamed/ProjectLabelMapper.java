/*
 * Two lambdas in one class, picked by `kind`. Kind 0 is a semantics block that only null-checks
 * its receiver and sets nothing; `ImageCard` merges it into a labelled card. Any other kind maps a
 * project to its name.
 */
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import Fc.D_2;

import Tc.m_2;

import com.allevan.interfacekit.multiproject.NorriTiaLayoutData;

public final class ProjectLabelMapper implements Sc.l_2 {
    public final int kind;

    public ProjectLabelMapper(int i) {
        this.kind = i;
    }

    @Override // Sc.l_2
    public final Object f(Object obj) {
        switch(kind) {
            case 0:
                m_2.e((SemanticsPropertyReceiver) obj, "$this$semantics");
                return D_2.a;
            default:
                NorriTiaLayoutData.Project selector = (NorriTiaLayoutData.Project) obj;
                NorriTiaLayoutData.Companion companion = NorriTiaLayoutData.Companion;
                m_2.e(selector, "it");
                return selector.name;
        }
    }
}
