/*
 * Abstract level screen that passes an EmptyCallback to BaseLevelScreen. It builds a BlasterTrail
 * sized and placed at a point, panel cells, booster buttons and score headers. The static
 * colorHolder and textPair are shared by every instance, and textPair is built from colorHolder
 * during class initialization.
 */
package game.levels;

import com.zalnonex.match.MatchScreen;

import g4.f0_2;

import g4.z_2;

import app.effects.ParticleStage;

import app.game.screen.BaseLevelScreen;

import app.game.screen.ButtonFactory;

import app.game.screen.GameConfig;

import app.game.screen.BonusTimePopup;

import app.game.screen.ScoreHeader;

import app.level.Boosters;

public abstract class LevelStage extends BaseLevelScreen {
   public static final ButtonFactory.ColorHolder colorHolder;

   public static final BonusTimePopup.TextPair textPair;

   public LevelStage(MatchScreen matchScreen, GameConfig noodsyDatum) {
      super(matchScreen, noodsyDatum, new EmptyCallback());
   }

   @Override
   public final BlasterTrail createActor(ParticleStage particleStage, float width, float height, float x, float y) {
      BlasterTrail trail = new BlasterTrail(this.uiContext, particleStage);
      trail.Y(0.5f);
      trail.c0(width);
      trail.T(height);
      trail.U();
      trail.v = 1;
      trail.s = true;
      // The same x and y later become the orbit center in moveTrailTo, so the trail circles its
      // own start point at radius 40.
      trail.X(x, y, 1);
      trail.i0();
      trail.y(o3.i.m(o3.i.A(360.0f, 0.2f, null)));
      trail.moveTrailTo(x, y);
      return trail;
   }

   public final g4.c_2<g4.b_2> buildPanel(z_2 z, g4.b_2 b, boolean z2) {
      g4.c_2 v = z.y0(b);
      v.f(130.0f);
      v.h(7);
      v.r = g4.c_2.N;
      // The width of 130 is set only when z2 is false; f(130) and the alignment apply in both
      // cases.
      if (!z2) {
         v.p(130.0f);
      }
      return v;
   }

   public final g4.b_2 buildCorners(Boosters.BoosterInfo boosterInfo) {
      g4.b_2 v = new g4.b_2(this.uiContext.defaultButtonStyle());
      g4.c_2 u = v.y0(new g4.f_2(this.uiContext.getDrawable(boosterInfo.prefKey)));
      u.d();
      u.e();
      // Four separate -5 values are assigned to k, l, m and n of the icon cell.
      f0_2.g_2 gVar = f0_2.g_2.b(-5.0f);
      f0_2.g_2 gVar2 = f0_2.g_2.b(-5.0f);
      f0_2.g_2 gVar3 = f0_2.g_2.b(-5.0f);
      f0_2.g_2 gVar4 = f0_2.g_2.b(-5.0f);
      u.k = gVar;
      u.l = gVar2;
      u.m = gVar3;
      u.n = gVar4;
      return v;
   }

   public final ScoreHeader createScoreHeader(int n) {
      ScoreHeader h = new ScoreHeader(this.uiContext);
      // The header's counter starts at n.
      h.score.setCount(n);
      h.X = f0_2.g_2.b(-20.0f);
      h.J = true;
      h.J0(15.0f);
      h.Y = f0_2.g_2.b(15.0f);
      h.J = true;
      h.L0(this.uiContext.getDrawable(this.iconSet.specialLabelBackground));
      return h;
   }

   static {
      // colorHolder must exist before textPair, which is constructed from it.
      colorHolder = new ButtonFactory.ColorHolder(n3.a_2.e);
      textPair = new BonusTimePopup.TextPair(colorHolder);
   }
}
