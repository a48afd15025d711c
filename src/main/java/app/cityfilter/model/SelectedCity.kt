package app.cityfilter.model

/** The map points of the city filter's shops, as the zipped load delivers them. */
typealias SelectedCity = app.state4.MapPoints
