/*
 * When the task runs, spawns a stars.p effect from the node's backdrop at half of node.b.k and
 * half of node.b.l.
 */
package app.game.screen;

public final class StarsTask extends f4.n_2 {

    public final IntroGroup node;

    public StarsTask(IntroGroup node) {
        this.node = node;
    }

    @Override
    public final void e() {
        node.backdrop.spawnEffect(node.b.k / 2, node.b.l / 2, "stars.p");
    }
}
