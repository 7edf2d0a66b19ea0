package app.ads2;

import n5.k_2;

public final class DismissCallback extends k_2
{
	public final AdmobCreator.AdmobInterstitial.AdmobLoadCallback owner;

	public DismissCallback(AdmobCreator.AdmobInterstitial.AdmobLoadCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public final void b()
	{
		// Goes through onClosed so the listener and autoReload both see the close.
		owner.outer.onClosed();
	}
}
