package resources

import android.content.Context

/**
 * Hands view models the app's resources without a Context of their own (the auth, certificate,
 * library and reservation view models take one; none reads a member yet).
 */
class ResourceProvider(val context: Context)
