/*
 * Declares twelve extension descriptors on the Dd message types and registers them all with one
 * call. Ten are list-valued extensions of a_2 built by h_2.b, and two single-valued ones are built
 * by h_2.c. The property type m_2 carries four extensions, numbered 150 to 153. k_2 uses 151, and
 * every other extended type uses 150.
 */
package version;

import Dd.a_2;
import Dd.b_2;
import Dd.c_2;
import Dd.f_2;
import Dd.k_2;
import Dd.m_2;
import Dd.p_2;
import Dd.r_2;
import Dd.t_2;

import Jd.h_2;
import Jd.x_2;

import java.util.List;

public final class Extensions {
    public static final h_2.e_2<b_2, List<a_2>> classExtensions;
    public static final h_2.e_2<c_2, List<a_2>> constructorExtensions;
    public static final h_2.e_2<Dd.h_2, List<a_2>> functionExtensions;
    public static final h_2.e_2<p_2, List<a_2>> enumEntryExtensions;
    public static final h_2.e_2<r_2, List<a_2>> packageExtensions;
    public static final h_2.e_2<m_2, List<a_2>> propertyExtensions;
    public static final h_2.e_2<m_2, List<a_2>> propertyGetterExtensions;
    public static final h_2.e_2<m_2, List<a_2>> propertySetterExtensions;
    public static final h_2.e_2<m_2, a_2.b_2.c_2> annotationValueExtension;
    public static final h_2.e_2<f_2, List<a_2>> typeAliasExtensions;
    public static final h_2.e_2<t_2, List<a_2>> typeExtensions;
    public static final h_2.e_2<k_2, Integer> numberExtension;

    static {
        b_2 classMessage = b_2.a0;
        a_2 annotation = a_2.x;
        x_2 fieldType = x_2.MESSAGE;
        // Each list extension passes the extended type's instance, a_2.x, its number, MESSAGE and
        // a_2.class. Only the first argument and the number differ between them.
        classExtensions = h_2.b(classMessage, annotation, 150, fieldType, a_2.class);
        constructorExtensions = h_2.b(c_2.z, annotation, 150, fieldType, a_2.class);
        functionExtensions = h_2.b(Dd.h_2.L, annotation, 150, fieldType, a_2.class);
        m_2 property = m_2.L;
        propertyExtensions = h_2.b(property, annotation, 150, fieldType, a_2.class);
        // Numbers on the property type must stay distinct: 150 for the property itself, 151 for
        // its annotation value, and 152 and 153 for the getter and setter.
        propertyGetterExtensions = h_2.b(property, annotation, 152, fieldType, a_2.class);
        propertySetterExtensions = h_2.b(property, annotation, 153, fieldType, a_2.class);
        a_2.b_2.c_2 value = a_2.b_2.c_2.G;
        annotationValueExtension = h_2.c(property, value, value, 151, fieldType, a_2.b_2.c_2.class);
        typeAliasExtensions = h_2.b(f_2.x, annotation, 150, fieldType, a_2.class);
        typeExtensions = h_2.b(t_2.C, annotation, 150, fieldType, a_2.class);
        enumEntryExtensions = h_2.b(p_2.K, annotation, 150, fieldType, a_2.class);
        packageExtensions = h_2.b(r_2.D, annotation, 150, fieldType, a_2.class);
        // Unlike the others, it carries INT32 with 0 and null in place of the message values.
        numberExtension = h_2.c(k_2.B, 0, null, 151, x_2.INT32, Integer.class);
    }

    /**
     * Adds every descriptor declared above to the given registry, in an order independent of the
     * order they are declared in.
     */
    public static void registerAllExtensions(Jd.f_2 registry) {
        registry.a(numberExtension);
        registry.a(classExtensions);
        registry.a(constructorExtensions);
        registry.a(functionExtensions);
        registry.a(propertyExtensions);
        registry.a(propertyGetterExtensions);
        registry.a(propertySetterExtensions);
        registry.a(annotationValueExtension);
        registry.a(typeAliasExtensions);
        registry.a(typeExtensions);
        registry.a(enumEntryExtensions);
        registry.a(packageExtensions);
    }
}
