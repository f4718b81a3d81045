/*
 * Casts a listener object to AutofillManager.AutofillCallback and throws ClassCastException for
 * any other type.
 */
package autofill;

import android.view.autofill.AutofillManager;

public abstract class AutofillCallbackUtils {

    public static AutofillManager.AutofillCallback asAutofillCallback(Object listener) {
        return ((AutofillManager.AutofillCallback) listener);
    }
}
