/*
 * View half of a presenter pairing: it receives a presenter of type T and an onDestroyView call.
 */
package mvp;

public interface MvpView<T> {

    void setPresenter(T presenter);

    void onDestroyView();
}
