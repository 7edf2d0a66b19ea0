/*
 * Wraps the next callback so that a true result is first recorded as a 'voted' action, then the
 * same result is forwarded unchanged.
 */
package app.feedback;

import app.core2.Callback;

public final class VoteResultConsumer implements Callback<Boolean>
{
	public final FeedbackPrompter prompter;

	public final Callback<Boolean> next;

	@Override
	public final void accept(Boolean result) {
		FeedbackPrompter prompter = this.prompter;
		// Recording before forwarding means the 'voted' check in FeedbackPrompter already sees it
		// if next starts another prompt.
		if(result) {
			prompter.app.progress.addActions("voted");
		}

		next.accept(result);
	}

	public VoteResultConsumer(FeedbackPrompter prompter, Callback<Boolean> next)
	{
		super();

		this.prompter = prompter;
		this.next = next;
	}
}
