/*
 * Three integer states, unset, off and on; annotation kept only in source.
 */
package app.upload;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PickerState {
    int UNSET = -1;
    int OFF   =  0;
    int ON    =  1;
}
