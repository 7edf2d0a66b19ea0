package app.map;

import app.screens.AbstractGame;

import app.core2.Log2;

/** Map actor. */
public final class MapGroup extends g4.z_2
{
	/** Width of the first map part. */
	public final float tileWidth;

	/** From texture pixel size to virtual view size. */
	public final float tileScale;

	public MapGroup(final AbstractGame context)
	{
		context.getClass();
		final i4.a_2 regions;
		try
		{
			final i4.a_2 regions2 = context.getRegions("map_part");
			final int size = regions2.b;
			regions = new i4.a_2<>(true, size);
			for (final Object item : regions2)
			{
				final o3.b0_2 region = (o3.b0_2) item;
				// A zero-sized region here points to a fully transparent source image.
				Log2.checkDebug("Texture region size is 0, did you add a fully transparent image?", //
					region.f > 0 && region.g > 0);
				regions.a(AbstractGame.toDrawable(region));
			}
		}
		catch (final i4.i e)
		{
			context.handleError();
			throw e;
		}
		tileWidth = ((h4.g_2) regions.get(0)).a();
		// Every part is drawn 768 wide, so a first part 512 wide gives a scale of 1.5.
		tileScale = (768 / tileWidth);
		// Parts are stacked from the last one to the first one
		for (int i = 0; i < regions.b; ++i)
		{
			K0().d();
			final h4.g_2 mapTexture = (h4.g_2) regions.get((regions.b - i) - 1);
			final g4.f_2 image = new g4.f_2(mapTexture);
			image.c0(768f);
			image.l0(i4.b0_2.fillX);
			image.i0();
			final g4.c_2 cell = y0(image);
			cell.p(image.y);
			cell.f(image.z);
		}
		Z(r(), c());
		w = true;
	}
}
