/*
 * Describes, reads and writes a 13-element root model named "sid.sdk.ui.models.root.ELKRoot",
 * producing and consuming ComposeOwner. The descriptor built once in init fixes each element's
 * index. childSerializers, deserialize and serialize all address elements by those same indices,
 * so a name's position in init must match its position everywhere else. deserialize loops over
 * element indices, records each read in a bit mask and hands the mask and values to ComposeOwner.
 * serialize writes each element back unless its value equals the default it checks and
 * x(descriptor) returns false. The serializers for widgets and rootType come from
 * ComposeOwner.cachedSerializers at indices 6 and 7.
 */
package org.koin.generated.DefaultKy

public object ELKRootSerializer : Ce.D_2 {
  @JvmField
  public val pluginDescriptor: Ce.g0_2

  init {
    // The third argument, 13, matches the 13 j calls below, which take indices 0 to 12 in order.
    // rootType is the only name registered with false, and serialize writes it without any
    // condition.
    val elements = Ce.g0_2("sid.sdk.ui.models.root.ELKRoot", this, 13)
    elements.j("partnerProperty", true)
    elements.j("versionPart", true)
    elements.j("load", true)
    elements.j("loadLite", true)
    elements.j("widgetName", true)
    elements.j("isLiteELK", true)
    elements.j("widgets", true)
    elements.j("rootType", false)
    elements.j("type", true)
    elements.j("statusAnalytic", true)
    elements.j("widgetTypeAnalytic", true)
    elements.j("widgetNameAnalytic", true)
    elements.j("avatarAnalytic", true)
    pluginDescriptor = elements
  }

  override fun getDescriptor(): Ae.f_2 = pluginDescriptor

  override fun typeParametersSerializers(): Array<ye.a_2> = Ce.h0_2.a

  /**
   * The array is positional: entry n serves element n. Most String elements wrap Ce.s0_2.a with
   * ze.a_2.a. isLiteELK (5) instead uses Ce.g_2.a and type (8) uses the bare string serializer,
   * matching the direct O and j reads in deserialize.
   */
  override fun childSerializers(): Array<ye.a_2> {
    val cached = ComposeOwner.cachedSerializers
    val partnerProperty = ze.a_2.a(PartnerPropertySerializer)
    val string = Ce.s0_2.a
    val versionPart = ze.a_2.a(string)
    val load = ze.a_2.a(string)
    val loadLite = ze.a_2.a(string)
    val widgetName = ze.a_2.a(string)
    val widgets = cached[6]
    val rootType = cached[7]
    val statusAnalytic = ze.a_2.a(string)
    val widgetTypeAnalytic = ze.a_2.a(string)
    val widgetNameAnalytic = ze.a_2.a(string)
    val avatarAnalytic = ze.a_2.a(string)
    return arrayOf<ye.a_2>(
      partnerProperty, versionPart, load, loadLite, widgetName, Ce.g_2.a, widgets, rootType, string,
      statusAnalytic, widgetTypeAnalytic, widgetNameAnalytic, avatarAnalytic
    )
  }

  override fun deserialize(decoder: Be.c_2): Any {
    val descriptor = pluginDescriptor
    val compositeDecoder = decoder.b(descriptor)
    val cached = ComposeOwner.cachedSerializers
    var statusAnalytic: String? = null
    var widgetTypeAnalytic: String? = null
    var widgetNameAnalytic: String? = null
    var partnerProperty: PartnerProperty? = null
    var versionPart: String? = null
    var load: String? = null
    var loadLite: String? = null
    var widgetName: String? = null
    var avatarAnalytic: String? = null
    var widgets: List<*>? = null
    var rootType: RootType? = null
    var type: String? = null
    // bit n of seenMask marks element n as read
    var seenMask = 0
    var reading = true
    var isLiteELK = false
    while (reading) {
      val index = compositeDecoder.i(descriptor)
      // An index of -1 ends the loop, and any index outside 0..12 throws ye.f_2 with that index.
      // Reading the same index twice overwrites the variable and leaves its bit set.
      when (index) {
        -1 -> reading = false
        0 -> {
          partnerProperty = compositeDecoder.u(descriptor, 0, PartnerPropertySerializer, partnerProperty)
          seenMask = seenMask or 1
        }
        1 -> {
          versionPart = compositeDecoder.u(descriptor, 1, Ce.s0_2.a, versionPart)
          seenMask = seenMask or 2
        }
        2 -> {
          load = compositeDecoder.u(descriptor, 2, Ce.s0_2.a, load)
          seenMask = seenMask or 4
        }
        3 -> {
          loadLite = compositeDecoder.u(descriptor, 3, Ce.s0_2.a, loadLite)
          seenMask = seenMask or 8
        }
        4 -> {
          widgetName = compositeDecoder.u(descriptor, 4, Ce.s0_2.a, widgetName)
          seenMask = seenMask or 0x10
        }
        5 -> {
          isLiteELK = compositeDecoder.O(descriptor, 5)
          seenMask = seenMask or 0x20
        }
        6 -> {
          widgets = compositeDecoder.q(descriptor, 6, cached[6], widgets)
          seenMask = seenMask or 0x40
        }
        7 -> {
          rootType = compositeDecoder.q(descriptor, 7, cached[7], rootType)
          seenMask = seenMask or 0x80
        }
        8 -> {
          type = compositeDecoder.j(descriptor, 8)
          seenMask = seenMask or 0x100
        }
        9 -> {
          statusAnalytic = compositeDecoder.u(descriptor, 9, Ce.s0_2.a, statusAnalytic)
          seenMask = seenMask or 0x200
        }
        10 -> {
          widgetTypeAnalytic = compositeDecoder.u(descriptor, 10, Ce.s0_2.a, widgetTypeAnalytic)
          seenMask = seenMask or 0x400
        }
        11 -> {
          widgetNameAnalytic = compositeDecoder.u(descriptor, 11, Ce.s0_2.a, widgetNameAnalytic)
          seenMask = seenMask or 0x800
        }
        12 -> {
          avatarAnalytic = compositeDecoder.u(descriptor, 12, Ce.s0_2.a, avatarAnalytic)
          seenMask = seenMask or 0x1000
        }
        else -> throw ye.f_2(index)
      }
    }
    compositeDecoder.a(descriptor)
    // Elements never read keep null, or false for isLiteELK, and a clear bit. Example: input
    // holding only versionPart and type gives seenMask 2 or 0x100 = 0x102 (258), which goes to
    // ComposeOwner as its first argument.
    return ComposeOwner(
      seenMask, partnerProperty, versionPart, load, loadLite, widgetName, isLiteELK, widgets, rootType, type,
      statusAnalytic, widgetTypeAnalytic, widgetNameAnalytic, avatarAnalytic
    )
  }

  override fun serialize(encoder: Be.d_2, value: Any) {
    // value must be a ComposeOwner, or the cast throws ClassCastException. All writes happen on
    // compositeEncoder between b(descriptor) and a(descriptor), in index order.
    val root = value as ComposeOwner
    val descriptor = pluginDescriptor
    val compositeEncoder = encoder.b(descriptor)
    val cached = ComposeOwner.cachedSerializers
    // Each optional element is written when x(descriptor) is true or the value differs from its
    // default. The default is null for the nullable fields, false for isLiteELK, an empty list for
    // widgets and "Root" for type. Example: with x false, a root whose other values all match
    // their defaults writes element 7 alone.
    if (compositeEncoder.x(descriptor) || root.partnerProperty != null) {
      compositeEncoder.k(descriptor, 0, PartnerPropertySerializer, root.partnerProperty)
    }

    if (compositeEncoder.x(descriptor) || root.versionPart != null) {
      compositeEncoder.k(descriptor, 1, Ce.s0_2.a, root.versionPart)
    }

    if (compositeEncoder.x(descriptor) || root.load != null) {
      compositeEncoder.k(descriptor, 2, Ce.s0_2.a, root.load)
    }

    if (compositeEncoder.x(descriptor) || root.loadLite != null) {
      compositeEncoder.k(descriptor, 3, Ce.s0_2.a, root.loadLite)
    }

    if (compositeEncoder.x(descriptor) || root.widgetName != null) {
      compositeEncoder.k(descriptor, 4, Ce.s0_2.a, root.widgetName)
    }

    if (compositeEncoder.x(descriptor) || root.isLiteELK) {
      compositeEncoder.h(descriptor, 5, root.isLiteELK)
    }

    // The comparison uses list equality, so any empty list counts as the default. A null widgets
    // differs from emptyList and is written.
    if (compositeEncoder.x(descriptor) || root.widgets != emptyList<Any?>()) {
      compositeEncoder.r(descriptor, 6, cached[6], root.widgets)
    }

    compositeEncoder.r(descriptor, 7, cached[7], root.rootType)
    if (compositeEncoder.x(descriptor) || root.type != "Root") {
      compositeEncoder.s(descriptor, 8, root.type)
    }

    if (compositeEncoder.x(descriptor) || root.statusAnalytic != null) {
      compositeEncoder.k(descriptor, 9, Ce.s0_2.a, root.statusAnalytic)
    }

    if (compositeEncoder.x(descriptor) || root.widgetTypeAnalytic != null) {
      compositeEncoder.k(descriptor, 10, Ce.s0_2.a, root.widgetTypeAnalytic)
    }

    if (compositeEncoder.x(descriptor) || root.widgetNameAnalytic != null) {
      compositeEncoder.k(descriptor, 11, Ce.s0_2.a, root.widgetNameAnalytic)
    }

    if (compositeEncoder.x(descriptor) || root.avatarAnalytic != null) {
      compositeEncoder.k(descriptor, 12, Ce.s0_2.a, root.avatarAnalytic)
    }

    compositeEncoder.a(descriptor)
  }
}
