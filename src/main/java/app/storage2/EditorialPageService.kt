package app.storage2

import app.content.recipe.ContentRecipe
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import editorial.EditorialPageSource
import java.io.File

/**
 * The content's editorial pages: the recipe takes the content's editorial pages folder (when it
 * has one) into the build and, when the content is applied, makes it the folder the pages are
 * found in.
 */
open class EditorialPageService(private val repository: EditorialPageSource) : ContentRecipe {
    @JvmField
    val assetPath: String = FOLDER

    override fun getName(): String = NAME

    override fun getKey(): ContentRecipeKey = ContentRecipeKey(ContentRecipeInfo(NAME), 1)

    override suspend fun build(file: File, file2: File): Any {
        val pages = File(file, assetPath)
        if (pages.isDirectory) pages.copyRecursively(File(file2, assetPath), overwrite = true)
        return Unit
    }

    override suspend fun execute(file: File): Any {
        loadFile(File(file, assetPath))
        return Unit
    }

    open suspend fun loadFile(file: File) = repository.setBasePath(file.path)

    companion object {
        const val NAME = "editorialPages"
        const val FOLDER = "editorialPages"
    }
}
