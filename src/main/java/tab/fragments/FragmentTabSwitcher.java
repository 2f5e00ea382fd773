package tab.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Manages tab switching between multiple Fragments in a FragmentManager.
 *
 * <p> This class handles adding, hiding, and showing Fragments for tab navigation.
 *
 * <p> Usage:
 * <pre>{@code
 * FragmentTabSwitcher switcher = new FragmentTabSwitcher(getSupportFragmentManager(), R.id.container, fragments);
 * switcher.selectTab(0);
 * }
 * </pre>
 */
public class FragmentTabSwitcher {
    /**
     * The index of the currently selected tab.
     */
    public int currentIndex;
    /**
     * The FragmentManager to manage Fragment transactions.
     */
    public FragmentManager fragmentManager;
    /**
     * The resource ID of the container for Fragments.
     */
    public int containerId;
    /**
     * The list of Fragments to switch between.
     */
    public ArrayList<Fragment> fragments;

    /**
     * Constructs a FragmentTabSwitcher with the given fragments and container.
     *
     * @param fragmentManager The FragmentManager to handle Fragment transactions.
     * @param containerId     The resource ID of the container where Fragments will be displayed.
     * @param fragments       The list of Fragments to switch between.
     */
    public FragmentTabSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        // fragments must be set before addFragments runs, or the loop has nothing to read.
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        // Called last because it reads fragmentManager, containerId and fragments.
        addFragments();
    }

    /**
     * Gets the currently selected Fragment.
     *
     * @return The currently visible Fragment.
     */
    public Fragment getCurrentFragment() {
        // Return the Fragment at the current index
        return fragments.get(currentIndex);
    }

    /**
     * Gets the index of the currently selected tab.
     *
     * @return The index of the current tab.
     */
    public int getCurrentIndex() {
        // Starts at 0 because the constructor selects tab 0.
        return currentIndex;
    }

    /**
     * Adds all Fragments to the FragmentManager and hides them initially.
     */
    public final void addFragments() {
        // Add each Fragment to the container and hide it
        for (Fragment fragment : fragments) {
            // One commit per fragment; all are hidden until selectTab shows one.
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        // Select the first tab by default
        selectTab(0);
    }

    /**
     * Selects a tab by index, showing only the corresponding Fragment.
     *
     * @param index The index of the tab to select.
     */
    public void selectTab(int index) {
        // Iterate through all Fragments
        for (int i = 0; i < fragments.size(); i++) {
            // A separate transaction per fragment, each committed on its own.
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            // Show the selected Fragment, hide others
            if (i == index) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.hide(fragment);
            }
            fragmentTransaction.commit();
        }
        // Set even when index matches no fragment; every fragment is then hidden and
        // getCurrentFragment throws.
        currentIndex = index;
    }
}
