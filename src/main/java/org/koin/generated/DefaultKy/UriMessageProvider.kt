/*
 * Each call returns a description of the held Uri, prefixed with a fixed label.
 */
package org.koin.generated.DefaultKy

import android.net.Uri
import util.describe

public class UriMessageProvider(
    public val uriValue: Uri,
) : Function0<String> {
    public override fun invoke(): String = uriValue.describe("App2AppBottomSheetDialogFragment - uri - ")
}
