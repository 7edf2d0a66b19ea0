/*
 * When started, this action carries the point in b4.l_2.c up through the stage and each actor
 * reached through b, applying each one's position, rotation and scale. It then spawns particle.p
 * on ParticleStage at that point, offset by half of the stage's k and l.
 */
package app.effects;

public final class ParticleEmitter extends f4.n_2 {
  public final BoneLink link;
  public final g4.f_2 stage;
  public final ParticleStage particles;

  public ParticleEmitter(BoneLink link, g4.f_2 stage, ParticleStage particles) {
    this.link = link;
    this.stage = stage;
    this.particles = particles;
  }

  @Override
  public final void e() {
    b4.l_2 src = b4.l_2.c;
    float worldX = src.a;
    float worldY = src.b;
    e4.b_2 actor = stage;
    do {
      float angle = -actor.q_2;
      float scaleX = actor.o_2;
      float scaleY = actor.p;
      float posX = actor.i_2;
      float posY = actor.j;
      if(angle != 0) {
        // Degrees to radians on the negated q_2, e.g. 90 becomes -π/2.
        float theta = 0.01745329251994329577f * angle;
        float cos = (float) Math.cos(theta);
        float sin = (float) Math.sin(theta);
        float originX = actor.m;
        float originY = actor.n;
        float localX = worldX - originX;
        float localY = worldY - originY;
        localX *= scaleX;
        localY *= scaleY;
        float x = localX * cos + localY * sin + originX + posX;
        float y = localX * -sin + localY * cos + originY + posY;
        worldX = x;
        worldY = y;
      } else {
        // Without rotation only scale and offset apply; unscaled actors just add posX here and
        // posY below.
        if(scaleX != 1 || scaleY != 1) {
          float oX = actor.m;
          worldX = (worldX - oX) * scaleX + oX + posX;
          worldY = (worldY - actor.n) * scaleY + actor.n;
        } else {
          worldX += posX;
        }
        worldY += posY;
      }
      actor = actor.b;
    } while(actor != null);
    float worldMX = worldX + stage.k / 2f;
    float worldMY = worldY + stage.l / 2f;
    particles.spawnEffect(worldMX, worldMY, "particle.p");
  }
}
