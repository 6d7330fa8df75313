package unnamed;

import E0.B_2;

import Fc.D_2;

import Tc.m_2;

import com.allevan.interfacekit.multiproject.NorriTiaData;

/**
 * Kind 0 only null-checks the receiver and adds no properties. Any other kind maps a project to
 * its name.
 */
public final class ProjectLabelMapper implements Sc.l_2 {
    public final int kind;

    public ProjectLabelMapper(int i) {
        this.kind = i;
    }

    @Override // Sc.l_2
    public final Object f(Object obj) {
        switch(kind) {
            case 0:
                m_2.e((B_2) obj, "$this$semantics");
                return D_2.a;
            default:
                NorriTiaData.Project selector = (NorriTiaData.Project) obj;
                NorriTiaData.Companion companion = NorriTiaData.Companion;
                m_2.e(selector, "it");
                return selector.name;
        }
    }
}
