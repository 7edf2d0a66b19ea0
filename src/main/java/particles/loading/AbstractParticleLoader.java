/*
 * Base for classes implementing f_2 and n_2.c_2 with empty methods: a() is final, while d may be
 * overridden. The static block only constructs objects and discards them.
 */
package particles.loading;

import b4.g_2;
import b4.i;
import b4.m_2;

import com.badlogic.gdx.math.Matrix4;

import i4.f_2;
import i4.n_2;
import i4.p_2;

public abstract class AbstractParticleLoader implements f_2, n_2.c_2 {

	static {
		new m_2();
		new m_2();
		new m_2();
		new m_2();
		new m_2();
		new m_2();
		new i();
		new i();
		new g_2();
		new Matrix4();
	}

	@Override
	public final void a() {}

	@Override
	public void d(n_2 json, p_2 value) {}

}
