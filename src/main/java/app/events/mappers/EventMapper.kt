package app.events.mappers

import app.core2.MoscowDate
import app.events.EventDomain
import app.product.toDomain
import ru.galtano.mobile.model.remoteDataModels.event.EventDto

/** An event without id, code, name or date is not shown: the conversion fails and the caller skips or reports it. */
fun EventDto.toDomain(): EventDomain = EventDomain(
    id = requireNotNull(id) { "event id" },
    title = requireNotNull(name) { "event name" },
    code = requireNotNull(code) { "event code" },
    isOnline = isOnline ?: false,
    isCanceled = isCanceled ?: false,
    description = description,
    date = MoscowDate(requireNotNull(date) { "event date" }),
    shopAddress = shop?.location?.address,
    postponedDate = postponedDate?.let { MoscowDate(it) },
    postponedShopAddress = postponedShop?.location?.address,
    detailPicture = detailPicture?.url,
    detailWebPicture = detailWebPicture?.url,
    previewPicture = previewPicture?.url,
    typeCode = typeCode,
    typeName = typeName,
    products = products.orEmpty().map { it.toDomain(null, null) },
)
