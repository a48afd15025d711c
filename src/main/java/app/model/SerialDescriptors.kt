/*
 * Builds serial descriptors: buildSerialDescriptor checks the name and kind, runs the builder
 * lambda on a fresh SerialDescriptorBuilder and wraps the result, while buildSimpleDescriptor
 * passes a lambda that adds nothing.
 */
package app.model

fun buildSerialDescriptor(
  serialName: String,
  kind: SerialKind,
  descriptors: Array<out SerialDescriptor>,
  function: SerialDescriptorBuilder.() -> Any?
): SerialDescriptorImpl {
  if(serialName.isBlank())
    throw IllegalArgumentException("Blank serial names are prohibited")
  // StructureKind.CLASS is rejected here.
  if (kind == StructureKind.CLASS)
    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
  val builder = SerialDescriptorBuilder(serialName)
 builder.function()
  // The element count is read from builder.elementNames after the lambda has run, and descriptors
  // is copied into a new mutable list.
  return SerialDescriptorImpl(
    serialName,kind,builder.elementNames.size, descriptors.toMutableList(),builder
  )
}


fun buildSimpleDescriptor(serialName: String,kind: SerialKind,descriptors: Array<out SerialDescriptor>):SerialDescriptorImpl {
  val function = ResultLambdas(0)
  return (buildSerialDescriptor(serialName,kind, descriptors,function))
}
