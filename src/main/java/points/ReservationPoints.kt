package points

/**
 * The reservation points that the map points manager (app.city.holder.CityHolder) publishes to the
 * reservation map. Nothing in the app reads a member of it, nor publishes any but the initial one.
 */
class ReservationPoints
