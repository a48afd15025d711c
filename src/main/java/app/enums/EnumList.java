package app.enums;

import java.util.List;

import markers.KMappedMarker;

public interface EnumList<E extends Enum<E>> extends List<E>, KMappedMarker {
}
