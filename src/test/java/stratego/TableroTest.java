/*
 * Checks Tablero's attack outcomes, move legality and winner on hand-set boards; each test has its
 * own empty board.
 */
package stratego;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stratego.Rango.*;

import org.junit.Test;

/**
 * The move and attack rules of Tablero.
 */
public class TableroTest {

	private final Tablero tablero = new Tablero();

	private void poner(Rango rango, int color, int x, int y) {
		tablero.set(new Puntero(x, y), new Pieza(0, color, rango));
	}

	private boolean legal(int x, int y, int x2, int y2) {
		return tablero.legal(new Puntero(x, y), new Puntero(x2, y2), 0);
	}

	/** Red attacks blue from (0, 1) to (0, 0); returns what stands there after. */
	private Pieza ataque(Rango atacante, Rango defensor) {
		poner(atacante, 0, 0, 1);
		poner(defensor, 1, 0, 0);
		// jugar reads both pieces from the board, so the move's piece can be null.
		tablero.jugar(new Movimiento(null, new Puntero(0, 1), new Puntero(0, 0)));
		assertNull(tablero.get(0, 1));
		return tablero.get(0, 0);
	}

	@Test
	public void ataques() {
		assertEquals(GENERAL, ataque(GENERAL, CORONEL).getRank());
		// A losing attacker is removed and the defender stays, so the general is still there.
		assertEquals(GENERAL, ataque(CORONEL, GENERAL).getRank());
		assertNull(ataque(MINERO, MINERO));
		assertEquals(ESPIA, ataque(ESPIA, MARISCAL).getRank());
		assertEquals(BOMBA, ataque(MARISCAL, BOMBA).getRank());
		assertEquals(MINERO, ataque(MINERO, BOMBA).getRank());
	}

	@Test
	public void movimientos() {
		poner(EXPLORADOR, 0, 0, 9);
		poner(EXPLORADOR, 0, 2, 9);
		poner(SARGENTO, 0, 5, 9);
		poner(SARGENTO, 0, 4, 9);
		poner(BOMBA, 0, 9, 9);
		poner(CAPITAN, 1, 0, 3);
		// The scout slides up column 0 through empty rows 8 to 4 and attacks the captain, but
		// cannot pass it; (2, 5) and the path to (2, 3) are lakes.
		assertTrue(legal(0, 9, 0, 3));
		assertFalse(legal(0, 9, 0, 2));
		assertFalse(legal(0, 9, 1, 8));
		assertFalse(legal(2, 9, 2, 5));
		assertFalse(legal(2, 9, 2, 3));
		assertTrue(legal(5, 9, 5, 8));
		assertFalse(legal(5, 9, 5, 7));
		assertFalse(legal(5, 9, 4, 9));
		assertFalse(legal(9, 9, 9, 8));
		assertFalse(tablero.legal(new Puntero(5, 9), new Puntero(5, 8), 1));
	}

	@Test
	public void tomarLaBanderaGana() {
		poner(BANDERA, 1, 0, 0);
		poner(MINERO, 1, 9, 0);
		poner(BANDERA, 0, 9, 9);
		poner(EXPLORADOR, 0, 0, 5);
		// Blue still has its flag and a miner that can move; after the scout takes the flag, red
		// wins.
		assertEquals(-1, tablero.ganador(1));
		tablero.jugar(new Movimiento(null, new Puntero(0, 5), new Puntero(0, 0)));
		assertEquals(0, tablero.ganador(1));
	}
}
