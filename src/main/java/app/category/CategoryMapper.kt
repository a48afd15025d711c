package app.category

import category.Category
import ru.valdalor.baseplatformnetworkmodule.model.dto.category.CategoryDto
import ru.valdalor.baseplatformnetworkmodule.model.dto.category.CategoryDtoV2

/** Maps the category DTOs of the catalogue API to [Category]. */
object CategoryMapper {

    /** A category of the flat list; an id that is not an integer throws. No ancestor means a root (parent 0). */
    fun map(dto: CategoryDtoV2): Category = Category(
        id = requireNotNull(dto.id).toInt(),
        indicator = null,
        name = dto.title.orEmpty(),
        symbolCode = dto.slug.orEmpty(),
        parentId = dto.ancestorID ?: 0,
        depthLevel = dto.level ?: 0,
        productsInCategory = null,
    )

    /** [dto] under [parentId] at one level below [parentLevel], followed by all its descendants; a node without id is dropped with them. */
    fun flattenCategories(dto: CategoryDto.Data.Children, parentId: Int, parentLevel: Int): List<Category> {
        val id = dto.id ?: return emptyList()
        val category = Category(
            id = id,
            indicator = null,
            name = dto.title.orEmpty(),
            symbolCode = dto.slug.orEmpty(),
            parentId = parentId,
            depthLevel = parentLevel + 1,
            productsInCategory = null,
        )
        return listOf(category) + dto.children.orEmpty().flatMap { flattenCategories(it, id, category.depthLevel) }
    }
}
