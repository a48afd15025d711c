package smsconsent

import androidx.fragment.app.Fragment

/** The SMS code screen that SmsRetrieverReceiver hands the user-consent intent to. */
class FragmentHolder(val fragment: Fragment)
