/*
 * Checks how ConcreteContentSelector, built for schema 2, chooses which downloaded Content to
 * show, which to clean and which archive keys remain, and that ConcreteContentHistory saves
 * contents to history.json and reads them back. The content helper creates entries for a project
 * and version whose archive file is named project-version, marked as processed by the core recipe
 * key unless told otherwise. The selection test mixes one eligible older version with entries that
 * each fail a single rule: wrong schema, not processed, processed by an older recipe, or another
 * project.
 */
package app.content

import com.allevan.core.content.archive.ContentArchive
import com.allevan.core.content.manager.ConcreteContentHistory
import com.allevan.core.content.manager.ConcreteContentSelector
import com.allevan.core.content.manager.Content
import com.allevan.core.content.manager.State
import com.allevan.core.content.recipe.ContentRecipeInfo
import com.allevan.core.content.recipe.ContentRecipeKey
import com.allevan.core.recipe.CoreConfiguration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import storage.ContentFileStorage
import java.io.File

class ContentSelectionTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Version 1 of the "core" recipe; content processed only by version 0 of it does not count as
     * built.
     */
    private val core = ContentRecipeKey(ContentRecipeInfo("core"), 1)
    private val selector = ConcreteContentSelector(schema = 2)

    private fun content(project: String, version: Int, schema: Int = 2, processedBy: ContentRecipeKey? = core) =
        Content(ContentArchive(File("$project-$version"), "secret"), version, schema, project).apply {
            // A null processedBy leaves the content without a Processed state, as if never built.
            if (processedBy != null) addState(State.Processed(setOf(processedBy)))
        }

    @Test
    fun theHighestBuiltVersionOfTheProjectWithTheProgramsSchemaIsShown() {
        val v1 = content("kiba", 1)
        val v2 = content("kiba", 2)
        val otherSchema = content("kiba", 5, schema = 3)
        val notBuilt = content("kiba", 4, processedBy = null)
        val oldRecipe = content("kiba", 3, processedBy = ContentRecipeKey(ContentRecipeInfo("core"), 0))
        val otherProject = content("other", 9)
        val contents = setOf(v1, v2, otherSchema, notBuilt, oldRecipe, otherProject)

        // v2 wins over v1, the last argument here; v5 has schema 3, v4 is not processed, v3 was
        // processed by the old recipe and v9 belongs to another project, so none of them qualify.
        assertEquals(v2, selector.selectContent(contents, setOf(core), "kiba", null, v1))
        // Both eligible versions of the project, in no particular order.
        assertEquals(setOf(v1, v2), selector.selectContents(contents, setOf(core), "kiba"))
        // With no required recipe keys, no content is chosen.
        assertNull(selector.selectContent(contents, emptySet(), "kiba", null, null))
    }

    @Test
    fun supersededContentsAreCleanedAndTheirArchivesLeaveTheKeys() {
        val v1 = content("kiba", 1)
        val v2 = content("kiba", 2)
        val contents = setOf(v1, v2)
        // With v2 passed in both content positions, only v1 is returned for cleaning.
        val toClean = selector.selectContentsToApply(contents, setOf(core), v2, v2, CoreConfiguration.ContentConfig())
        assertEquals(setOf(v1), toClean)
        // Once v1 is cleaned, only v2's archive name remains among the keys.
        v1.addState(State.Cleaned())
        assertEquals(setOf("kiba-2"), selector.selectKeys(contents))
    }

    @Test
    fun theHistoryIsKeptInHistoryJson() = runBlocking {
        val storage = ContentFileStorage(folder.newFolder())
        val history = ConcreteContentHistory(storage, EmptySerializersModule())
        val content = content("kiba", 2)
        history.addContent(content)

        assertTrue(File(storage.directory(), "history.json").readText().contains("\"kiba\""))
        val restored = ConcreteContentHistory(storage, EmptySerializersModule()).contents.single()
        assertEquals(content, restored)
        assertEquals(setOf(core), restored.recipeKeys)
    }
}
