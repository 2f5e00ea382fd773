/*
 * Lets a component receive a QfModuleAdapter through a single callback.
 */
package app.listener;

import com.cyrofen.base.module.base.QfModuleAdapter;

public interface AdapterListener {
    void attachAdapter(QfModuleAdapter adapter);
}
