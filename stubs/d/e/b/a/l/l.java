package d.e.b.a.l;

/**
 * Stand-in for Play services' counter behind "when all": completes its task once n tasks have
 * completed, with the last failure if any failed.
 */
public final class l implements e_2<Object>, d_2 {

    private final d0<Void> task;
    private int remaining;
    private Exception failure;

    public l(int n, d0<Void> task) {
        this.remaining = n;
        this.task = task;
    }

    @Override
    public void a(Object result) {
        countDown();
    }

    @Override
    public void a(Exception e) {
        failure = e;
        countDown();
    }

    private void countDown() {
        if (--remaining > 0) {
            return;
        }
        if (failure == null) {
            task.setResult(null);
        } else {
            task.setException(failure);
        }
    }
}
