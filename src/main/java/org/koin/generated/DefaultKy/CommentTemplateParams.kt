/*
 * Groups a comment id and a template id with a float weight.
 */
package org.koin.generated.DefaultKy

internal class CommentTemplateParams(val commId: String, val templateId: String, val weight: Float)
