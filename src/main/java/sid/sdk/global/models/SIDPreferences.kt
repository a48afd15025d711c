/*
 * Holds the UI and network settings (texts, five colors, fonts, dimensions, network and an
 * optional error type) and merges an incoming set over a current one. merge first checks the two
 * sets for equality, then passes every field of the incoming object to copyNotNull. copyNotNull
 * merges each nested object through that object's own copyNotNull. If nothing changed, the same
 * instance is returned instead of a copy.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDPreferences constructor(
    val texts: SIDTexts = SIDTexts(),
    val themeColor: SIDColor = SIDColor(),
    val primaryColor: SIDColor = SIDColor(),
    val secondaryColor: SIDColor = SIDColor(),
    val warningColor: SIDColor = SIDColor(),
    val widgetBackgroundColor: SIDColor = SIDColor(),
    val fonts: SIDFonts = SIDFonts(),
    val dimensions: SIDDimensions = SIDDimensions(),
    val network: SIDNetwork = SIDNetwork(),
    val elkErrorType: SIDErrorTypes? = null
) {
    /**
     * Copy not null properties from new object to current and generate copy if needed
     */
    fun copyNotNull(
        newTexts: SIDTexts,
        newThemeColor: SIDColor,
        newPrimaryColor: SIDColor,
        newSecondaryColor: SIDColor,
        newWidgetBackgroundColor: SIDColor,
        newWarningColor: SIDColor,
        newFonts: SIDFonts,
        newDimensions: SIDDimensions,
        newElkErrorType: SIDErrorTypes?,
        newNetwork: SIDNetwork
    ) : SIDPreferences {
        // A null incoming error type keeps the current one, and a non-null one replaces it.
        val mElkErrorType = newElkErrorType ?: this.elkErrorType
        // Each nested object is merged by passing the incoming object's fields to the current
        // object's copyNotNull, so the current object decides how missing values fall back.
        val mTexts = this.texts.copyNotNull(
            newTexts.titleError,
            newTexts.descriptionError,
            newTexts.buttonError
        )
        val mThemeColor = this.themeColor.copyNotNull(
            newThemeColor.light,
            newThemeColor.dark
        )
        val mPrimaryColor = this.primaryColor.copyNotNull(
            newPrimaryColor.light,
            newPrimaryColor.dark
        )
        val mSecondaryColor = this.secondaryColor.copyNotNull(
            newSecondaryColor.light,
            newSecondaryColor.dark
        )
        val mWidgetBackgroundColor = this.widgetBackgroundColor.copyNotNull(
            newWidgetBackgroundColor.light,
            newWidgetBackgroundColor.dark
        )
        val mWarningColor = this.warningColor.copyNotNull(
            newWarningColor.light,
            newWarningColor.dark
        )
        val mFonts = this.fonts.copyNotNull(
            newFonts.semiBoldResID,
            newFonts.mediumResID
        )
        val mDimensions = this.dimensions.copyNotNull(
            newDimensions.elkHorizontalPadding,
            newDimensions.elkSpaceUserInfoMini
        )
        // A null version or header map keeps the current value, as in SIDNetwork.copyNotNull.
        val mNetwork = this.network.copyNotNull(
            newNetwork.versionELK,
            newNetwork.headersELK
        )

        // Nested results are compared with equals, but the error type is compared in its raw
        // incoming form. A null incoming type over a non-null current one fails this test, and a
        // copy holding the current type is built.
        if (
            mTexts == this.texts &&
            mThemeColor == this.themeColor &&
            mPrimaryColor == this.primaryColor &&
            mSecondaryColor == this.secondaryColor &&
            mWidgetBackgroundColor == this.widgetBackgroundColor &&
            mWarningColor == this.warningColor &&
            mFonts == this.fonts &&
            mDimensions == this.dimensions &&
            mNetwork == this.network &&
            newElkErrorType == this.elkErrorType
        ) {
            return this
        }

        // Named arguments put the warning and widget background colors in the right fields, even
        // though copyNotNull takes them in the opposite order.
        return this.copy(
            texts = mTexts,
            themeColor = mThemeColor,
            primaryColor = mPrimaryColor,
            secondaryColor = mSecondaryColor,
            warningColor = mWarningColor,
            widgetBackgroundColor = mWidgetBackgroundColor,
            fonts = mFonts,
            dimensions = mDimensions,
            network = mNetwork,
            elkErrorType = mElkErrorType
        )
    }

    /**
     * Merge default preferences object with new preferences object.
     * This function merge objects and generate new if it's not equal to the current object.
     */
    fun merge(
        newPreferences: SIDPreferences
    ) : SIDPreferences {
        // Equal preferences return the current instance without running any nested merges.
        if (newPreferences == this) return this
        return this.copyNotNull(
            newTexts = newPreferences.texts,
            newThemeColor = newPreferences.themeColor,
            newPrimaryColor = newPreferences.primaryColor,
            newSecondaryColor = newPreferences.secondaryColor,
            newWidgetBackgroundColor = newPreferences.widgetBackgroundColor,
            newWarningColor = newPreferences.warningColor,
            newFonts = newPreferences.fonts,
            newDimensions = newPreferences.dimensions,
            newElkErrorType = newPreferences.elkErrorType,
            newNetwork = newPreferences.network
        )
    }
}
