/*
 * Builds the animated decoration actors for the map from parsed lines of the map file.
 * createSprite picks an animation setup from the path: names containing "tree", "pine", "palm" or
 * "bush"; the exact name "ani-boat"; names starting with "ufo"; or anything else. It then places
 * the sprite at the given point and sizes it from fields 2 and 3 of the line. MapLayout bundles
 * the level points, barrier points and sprites that the caller gathers while reading the file.
 */
package app.map;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.SpriteActor;
import app.core.SpriteMoveAction;

import app.screens.AbstractGame;

import app.effects.ActorEffects;

/** Creates the animated decorations of the map. */
public final class MapFactory
{
	public static final Random random = new Random();

	/** Creates a decoration sprite from one line of the map file. */
	public static e4.b_2 createSprite(final AbstractGame context, final String[] split, //
		final b4.l_2 point, final String path)
	{
		// One interpolation value is shared by the tree moves and the boat moves, so both swing
		// with the same easing.
		final b4.e_2.l_2 interpolation = b4.e_2.c;
		e4.b_2 sprite;
		e4.a_2 mutator;
		// Substring matching is used, so any path that contains one of these words, such as
		// "big-palm-2", gets the sway. These names are tested before the boat case.
		if (path.contains("tree") || path.contains("pine") || path.contains("palm")
			|| path.contains("bush")
		)
		{
			sprite = new SpriteActor(context.getRegion(path));
			final SpriteMoveAction move1 = o3.i.d(SpriteMoveAction.class);
			move1.d = 2.0f;
			move1.f = interpolation;
			move1.deltaX = 0.08f;
			move1.deltaY = 0;
			final SpriteMoveAction move2 = o3.i.d(SpriteMoveAction.class);
			move2.d = 2.0f;
			move2.f = interpolation;
			move2.deltaX = -0.08f;
			move2.deltaY = 0;
			// Math.random() gives each sprite its own value in [0, 1), which is passed ahead of
			// the repeated move pair. The pair has equal and opposite deltaX values (+0.08 and
			// -0.08), so each round ends where it began.
			mutator = o3.i.E(o3.i.h((float)Math.random()), o3.i.m(o3.i.E(move1, move2)));
			sprite.y(mutator);
		}
		else
		{
			// Only the exact name "ani-boat" takes this branch. A name like "ani-boat2" falls
			// through to the generic branch.
			if (path.equals("ani-boat"))
			{
				sprite = new g4.f_2(context.getDrawable(path));
				final f4.q up = o3.i.E(o3.i.q(0.0f, 12.0f, 2.5f, interpolation), //
					o3.i.q(0.0f, -12.0f, 2.5f, interpolation));
				final f4.m_2 down1 = o3.i.d(f4.m_2.class);
				down1.j = 0;
				down1.d = 2.5f;
				down1.f = interpolation;
				final f4.m_2 down2 = o3.i.d(f4.m_2.class);
				// The second step's j is -10 while the first's is 0, which makes the down pair
				// asymmetric. The up pair uses +12 and -12.
				down2.j = -10f;
				down2.d = 2.5f;
				down2.f = interpolation;
				final f4.q down = o3.i.E(down1, down2);
				mutator = o3.i.E(o3.i.h((float)Math.random()), o3.i.s(o3.i.m(up), o3.i.m(down)));
				sprite.y(mutator);
			}
			else
			{
				final boolean isUfo = path.startsWith("ufo");
				sprite = new g4.f_2(context.getDrawable(path));
				if (!isUfo)
				{
					final f4.k_2 wobbleBy = o3.i.m(//
						o3.i.E(//
							o3.i.D(1.025f, 0.975f, 0.15f, b4.e_2.a), //
							o3.i.D(0.975f, 1.025f, 0.15f, b4.e_2.a) //
						)//
					);
					if (sprite instanceof e4.e_2)
					{
						((e4.e_2)sprite).w = true;
					}
					sprite.y(wobbleBy);
					sprite.m = (sprite.k / 2);
					sprite.n = (sprite.l / 2);
				}
				else
				{
					// nextFloat() is in [0, 1), so the value passed here lies in [1.5, 2.5). This
					// varies per UFO.
					final float duration = random.nextFloat() + 1.5f;
					final e4.a_2 wobbleByShader = o3.i.h(duration);
					mutator = o3.i.m(o3.i.E(wobbleByShader, ActorEffects.wobbleSequence(40.0f, 1.0f)));
					sprite.y(mutator);
				}
			}
		}
		// Only "big-red-side" is shifted 2 units left of its point. Every other sprite uses the
		// point as is.
		sprite.W(
			path.equals("big-red-side") ? point.a - 2.0f : point.a,
			point.b
		);
		// Width and height come from fields 2 and 3 in map-file units. A line with fewer fields
		// throws ArrayIndexOutOfBoundsException, and a non-numeric field throws
		// NumberFormatException; neither is caught here.
		sprite.Z(Float.parseFloat(split[2]), Float.parseFloat(split[3]));
		sprite.f = 2;
		return sprite;
	}

	/** Map model. */
	public static final class MapLayout
	{
		public final List<b4.l_2> levelPoints;
		public final List<b4.l_2> barrierPoints;
		public final List<e4.b_2> sprites;

		/**
		 * The lists are stored as passed, so later additions to the caller's lists show up in this
		 * layout.
		 */
		public MapLayout(final ArrayList<b4.l_2> levelPoints, final ArrayList<b4.l_2> barrierPoints,
			final ArrayList<e4.b_2> sprites)
		{
			this.levelPoints = levelPoints;
			this.barrierPoints = barrierPoints;
			this.sprites = sprites;
		}
	}
}
