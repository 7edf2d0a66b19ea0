/*
 * Events a displayed ad view reports: impression, close, and touch or click interactions.
 */
package ads.tracking;

public interface DisplayListener
{
	void onImpression();
	void onClose();
	void onInteraction(InteractionType type);

	enum InteractionType
	{
		TOUCH,
		CLICK
	}
}
