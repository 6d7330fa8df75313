/*
 * Implements a type constructor for a captured type projection whose supertypes are computed on
 * first request. An instance with a parent is equal to, and hashes like, that parent when the
 * parent has none itself, and equals any other instance sharing the same parent. An instance
 * without a parent equals only itself. This lets related copies act as one constructor.
 */
package app.types.captured

import org.jetbrains.kotlin.builtins.KotlinBuiltIns
import org.jetbrains.kotlin.descriptors.ClassifierDescriptor
import org.jetbrains.kotlin.descriptors.TypeParameterDescriptor
import org.jetbrains.kotlin.resolve.calls.inference.CapturedTypeConstructor
import org.jetbrains.kotlin.types.KotlinType
import org.jetbrains.kotlin.types.TypeProjection
import org.jetbrains.kotlin.types.UnwrappedType
import org.jetbrains.kotlin.types.typeUtil.builtIns

class CapturedType(
    override val projection: TypeProjection,
    private var supertypesComputation: (() -> List<UnwrappedType>)? = null,
    private val parent: CapturedType? = null,
    private val typeParameter: TypeParameterDescriptor? = null
) :
    CapturedTypeConstructor {
    /**
     * PUBLICATION lets several threads run the computation at once but keeps the first result; a
     * null computation yields no supertypes.
     */
    private val supertypes = lazy(LazyThreadSafetyMode.PUBLICATION) { supertypesComputation?.invoke() }

    override fun getSupertypes(): Collection<KotlinType> = supertypes.value ?: emptyList()

    override fun equals(other: Any?): Boolean {
        return this === other || (other != null && javaClass == other.javaClass
                && (parent ?: this) === ((other as CapturedType).parent ?: other))
    }

    override fun hashCode(): Int = parent?.hashCode() ?: super.hashCode()

    override fun isDenotable(): Boolean = false

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    override fun getParameters() = emptyList<TypeParameterDescriptor>()

    override fun getBuiltIns(): KotlinBuiltIns = projection.type.builtIns

    override fun toString(): String = "CapturedType($projection)"
}
