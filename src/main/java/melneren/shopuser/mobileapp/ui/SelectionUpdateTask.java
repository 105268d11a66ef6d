package melneren.shopuser.mobileapp.ui;

/**
 * Runs callSaveOrder with the saveOrder flag of the listener that posted it.
 */
public class SelectionUpdateTask implements Runnable {
    public final OrderRequestItemClickListener listener;

    // Constructor to initialize listener
    public SelectionUpdateTask(OrderRequestItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Call static method using the listener's saveOrder field
        OrderRequestAcitivty.callSaveOrder(listener.activity, listener.saveOrder);
    }
}
