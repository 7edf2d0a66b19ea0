/*
 * Creates the shared MediationConfigStore on first use. It then asks the store to fetch a config
 * of type 1 with the mediator's adapter factory, delivering the result to an
 * InterstitialResponseHandler.
 */
package mediation;

public final class RegisterTask implements Runnable {
  public final InterstitialMediator loader;

  public RegisterTask(InterstitialMediator l) {
    loader = l;
  }

  @Override
  public final void run() {
    if (MediationConfigStore.instance == null) {
      MediationConfigStore.instance = new MediationConfigStore();
    }
    MediationConfigStore store = MediationConfigStore.instance;
    store.fetchConfig(loader.adapterFactory, 1, new InterstitialResponseHandler(loader));
  }
}
